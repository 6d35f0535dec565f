/*
 * Converts a click on a PageFile into a call of the optional item callback with the stored
 * document's SectionType and the clicked file.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType

internal class DocumentItemFileClick(
    private val document: Document,
    private val onItemClick: ((SectionType, PageFile) -> Unit)?
) : Function1<PageFile, Unit> {
    override fun invoke(file: PageFile) {
        // The callback never receives a null type: if the document has no type, or no callback was
        // supplied, the click is dropped without any effect.
        document.type?.let { type ->
            onItemClick?.invoke(type, file)
        }
    }
}
