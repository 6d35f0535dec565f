/*
 * Every instance shows the same two bulleted descriptions of payment documents, one for payers
 * without VAT and one for payers with VAT. The texts come from string resources and need no item
 * data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.history

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.HistoryPaymentDocumentsItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class HistoryPaymentDocumentsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.history_payment_documents_item) {

    private val binding = HistoryPaymentDocumentsItemBinding.bind(itemView)

    /**
     * The content never depends on a list item, so it is set once at creation and the class has no
     * bind method. Reusing the holder leaves the content unchanged.
     */
    init {
        showDescriptions()
    }

    private fun showDescriptions() {
        val noVatDescription =
            ResourcesUtils.getString(R.string.description_no_vat_payer_documents)
        binding.noVatDescriptionText.text = SpannableUtils.getBulletedString(noVatDescription)

        val vatDescription = ResourcesUtils.getString(R.string.description_vat_payer_documents)
        binding.vatDescriptionText.text = SpannableUtils.getBulletedString(vatDescription)
    }
}
