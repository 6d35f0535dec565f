/*
 * Renders a list of cargo documents as one text block. bind casts the item's data to a document
 * list. Each document becomes its own bulleted span with a bold name and an optional description.
 * The spans are joined into one builder shown in a single text view.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.history

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.databinding.HistoryDocumentsItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class HistoryDocumentsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.history_documents_item) {

    private val binding = HistoryDocumentsItemBinding.bind(itemView)

    fun bind(listItem: ListItem) {
        // The cast does not check element types. An element that is not a CargoDocument fails only
        // when the loop reads it.
        @Suppress("UNCHECKED_CAST")
        val documents = listItem.data as List<CargoDocument>

        val documentsSpannable = generateDocumentsSpannable(documents)
        binding.text.text = documentsSpannable
    }

    private fun generateDocumentsSpannable(documents: List<CargoDocument>): Spannable {
        val documentsSpannable = SpannableStringBuilder()
        documents.forEachIndexed { index, document ->
            val documentSpannable = generateDocumentSpannable(document)
            // A newline follows every document except the last. For example, document A with
            // description x and document B with none give A, x and B on three lines, with no
            // trailing blank line. An empty list gives empty text.
            if (index != documents.lastIndex) {
                documentSpannable.append('\n')
            }

            documentsSpannable.append(documentSpannable)
        }

        return documentsSpannable
    }

    private fun generateDocumentSpannable(document: CargoDocument): SpannableStringBuilder {
        val documentSpannable = SpannableStringBuilder()

        val documentName = SpannableUtils.getBoldString(document.name)
        documentSpannable.append(documentName)

        val documentDescription = document.description
        if (documentDescription.isNullOrEmpty().not()) {
            documentSpannable.append('\n')

            // orEmpty only satisfies the nullable type, since the value is already known to be
            // non-empty here.
            val documentDescriptionSpannable = documentDescription.orEmpty()
            documentSpannable.append(documentDescriptionSpannable)
        }

        SpannableUtils.setSpanToBulleted(documentSpannable)

        return documentSpannable
    }
}
