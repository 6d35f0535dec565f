/*
 * Binds one Document, fixed at construction, to an optional edit callback, turning a zero-argument
 * click into an edit of that document.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document

internal class DocumentItemEditClick(
    private val onEditClick: ((Document) -> Unit)?,
    private val document: Document
) : Function0<Unit> {
    override fun invoke() {
        onEditClick?.invoke(document)
    }
}
