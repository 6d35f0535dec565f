/*
 * Shows a static list row with two bulleted explanatory texts built from string resources. The
 * text does not depend on any list data, so it is set once at construction and there is no bind
 * method. A recycled holder keeps the same text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.PaymentDocumentsItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class PaymentDocumentsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.payment_documents_item
) {

    private val binding: PaymentDocumentsItemBinding =
        PaymentDocumentsItemBinding.bind(itemView)


    /**
     * Runs once per holder when it is created, so every row built from this holder shows identical
     * descriptions without further calls.
     */
    init {
        binding.run {
            showDescriptions()
        }
    }



    /**
     * Each resource string becomes a single bulleted line through
     * SpannableUtils.getBulletedString. One goes to the no-VAT text view and one to the VAT text
     * view.
     */
    private fun showDescriptions() {
        ResourcesUtils.getString(R.string.description_no_vat_payer_documents).let { descriptionLine ->
            SpannableUtils.getBulletedString(descriptionLine).let {
                binding.noVatDescriptionText.text = it
            }
        }
        ResourcesUtils.getString(R.string.description_vat_payer_documents).let { descriptionLine ->
            SpannableUtils.getBulletedString(descriptionLine).let {
                binding.vatDescriptionText.text = it
            }
        }

    }





}
