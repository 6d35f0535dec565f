/*
 * Binds one Document to an optional edit callback so a zero-argument click on a nested item edits
 * that document.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document

internal class DocumentItemNestedEditClick(
    private val onEditClick: ((Document) -> Unit)?,
    private val document: Document
) : Function0<Unit> {
    override fun invoke() {
        onEditClick?.invoke(document)
    }
}
