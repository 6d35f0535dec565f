/*
 * Fills one document row of a request-details list from a RequestDocumentData item. bind casts the
 * item data and keeps it in data, then runs four show steps that each read that field and set one
 * part of the layout. Tag chips are inflated again on every bind and all take the colors of the
 * document's single status.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isGone

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.DocumentStatusItemBinding
import su.galrivex.cargoes.hansolofranchise.databinding.RequestDocumentItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.RequestDocumentStatusResources
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.RequestDocumentData

class RequestDocumentViewHolder(
    private val layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.request_document_item) {

    private lateinit var data: RequestDocumentData
    private val binding = RequestDocumentItemBinding.bind(itemView)

    fun bind(listItem: ListItem) {
        // The cast throws ClassCastException for any other data type, and every show step below
        // relies on this field being set first.
        data = listItem.data as RequestDocumentData

        showName()
        showTags()
        showReceiptInformation()
        showComment()
    }

    private fun showName() {
        binding.nameText.text = data.name
    }

    private fun showTags() {
        // A recycled holder keeps its old children, so chips from the previous bind are cleared
        // before any early return.
        binding.statusesView.removeAllViews()

        // Status resources share the names of the document status codes
        val statusRes = data.status?.code?.let { RequestDocumentStatusResources.valueOf(it.name) } ?: run {
            // A missing status or status code hides the whole tag row, even when tags exist.
            binding.statusesView.visibility = View.GONE
            return
        }

        // Tags "A" and "B" give two chips, both colored from the same statusRes.
        data.tags.forEach { status ->
            val statusView = createStatusView(status, statusRes)
            binding.statusesView.addView(statusView)
        }

        binding.statusesView.visibility =
            if (data.tags.isNotEmpty()) View.VISIBLE else View.GONE

    }

    private fun createStatusView(
        text: String,
        statusResources: RequestDocumentStatusResources
    ): View {
        // Inflating against the container without attaching gives the chip its layout params, and
        // showTags adds it itself.
        val statusBinding =
            DocumentStatusItemBinding.inflate(layoutInflater, binding.statusesView, false)

        statusBinding.statusText.text = text
        statusBinding.statusText.setTextColor(statusResources.textColor)
        statusBinding.statusView.setCardBackgroundColor(statusResources.backgroundColor)

        return statusBinding.root
    }

    private fun showReceiptInformation() {
        val receiptInformation = data.receiptInformation

        // Null and blank text both hide the line, and the text is still assigned, so a hidden view
        // holds the blank value and not stale text.
        binding.receiptInformationText.isGone = receiptInformation.isNullOrBlank()
        binding.receiptInformationText.text = receiptInformation
    }

    private fun showComment() {
        val comment = data.comment

        binding.commentText.isGone = comment.isNullOrBlank()
        binding.commentText.text = comment
    }
}
