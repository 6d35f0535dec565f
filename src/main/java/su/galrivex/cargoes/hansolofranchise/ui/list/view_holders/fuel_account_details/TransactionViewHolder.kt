/*
 * Shows one fuel account transaction row and reports taps on it. bind casts the item's data to
 * TransactionData and keeps it in a field that every show method and the click handler read. It
 * then fills the amount badge, description, date and type texts, and installs a click listener
 * last. The handler reads the field at tap time, so it acts on the transaction from the latest
 * bind.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.fuel_account_details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TransactionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.transaction.TransactionData

class TransactionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.transaction_item) {

    /**
     * Receives the id of a tapped transaction. It is called only for transactions whose details
     * can be viewed.
     */
    interface TransactionViewHolderListener {

        fun onTransactionClicked(transactionId: String)
    }

    private val binding = TransactionItemBinding.bind(itemView)

    private var transactionData: TransactionData? = null

    fun bind(item: ListItem, listener: TransactionViewHolderListener?) {
        transactionData = item.data as TransactionData

        showAmount()
        showMainDescription()
        showCreationDate()
        showType()
        setupListeners(listener)
    }

    private fun showAmount() {
        val formattedAmount = transactionData?.formattedAmount
        val isFormattedAmountEmpty = formattedAmount.isNullOrEmpty()

        // A null or empty amount hides the whole card. The early return then leaves the card's
        // colors and text as a previous bind set them, but the card stays hidden.
        binding.amountView.isGone = isFormattedAmountEmpty

        if (isFormattedAmountEmpty)
            return

        // Missing color resources fall back to a yellow background and grey text.
        val amountBackgroundColorResId =
            transactionData?.amountBackgroundColorResource ?: R.color.colorYellow
        val amountTextColorResId = transactionData?.amountTextColorResource ?: R.color.colorGrey
        binding.amountView.setCardBackgroundColor(ResourcesUtils.getColor(amountBackgroundColorResId))
        binding.amountText.setTextColor(ResourcesUtils.getColor(amountTextColorResId))
        binding.amountText.text = formattedAmount
    }

    private fun showMainDescription() {
        binding.mainDescriptionText.text = transactionData?.mainDescription
    }

    private fun showCreationDate() {
        binding.creationDateText.text = transactionData?.formattedCreationDate
    }

    private fun showType() {
        binding.typeText.text = transactionData?.typeName
    }

    private fun setupListeners(listener: TransactionViewHolderListener?) {
        binding.root.setOnClickListener {
            // A null flag or null data counts as not viewable, so the tap is ignored.
            if (transactionData?.hasResolvedViewingDetails != true)
                return@setOnClickListener

            // A transaction without an id is reported with an empty string.
            listener?.onTransactionClicked(transactionData?.id ?: "")
        }
    }
}
