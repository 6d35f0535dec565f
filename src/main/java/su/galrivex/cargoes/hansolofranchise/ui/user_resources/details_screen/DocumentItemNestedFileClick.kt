/*
 * Converts a click on a nested item's PageFile into a call of the optional item callback with the
 * stored document's SectionType and that file.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType

internal class DocumentItemNestedFileClick(
    private val document: Document,
    private val onItemClick: ((SectionType, PageFile) -> Unit)?
) : Function1<PageFile, Unit> {
    override fun invoke(file: PageFile) {
        // A document without a type, or a missing callback, turns the click into a no-op; the
        // callback never receives a null SectionType.
        document.type?.let { type ->
            onItemClick?.invoke(type, file)
        }
    }
}
