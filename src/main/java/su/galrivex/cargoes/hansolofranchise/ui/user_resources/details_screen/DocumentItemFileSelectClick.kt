/*
 * Converts a selection of a PageFile into a call of the optional item callback with the stored
 * document's SectionType and the chosen file.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType

internal class DocumentItemFileSelectClick(
    private val document: Document,
    private val onItemClick: ((SectionType, PageFile) -> Unit)?
) : Function1<PageFile, Unit> {
    override fun invoke(file: PageFile) {
        // If the document's type is null or the callback is missing, nothing happens, so the
        // callback only ever sees a non-null SectionType.
        document.type?.let { type ->
            onItemClick?.invoke(type, file)
        }
    }
}
