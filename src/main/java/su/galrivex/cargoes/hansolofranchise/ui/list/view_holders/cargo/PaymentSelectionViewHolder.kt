/*
 * Fills a payment method row from PaymentSelectionData. The XML views get the label, price, radio
 * state, error text and stroke colour, and a compose view inside renders the payment-term
 * description and the transfer lines. The holder keeps no selection state of its own: every tap
 * goes through contentView to the listener, and a new selection appears only after the caller
 * rebinds with updated data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.constants.PaymentMethod
import su.galrivex.cargoes.hansolofranchise.databinding.PaymentSelectionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.PaymentSelectionData
import ui.theme.colors
import ui.theme.fonts

/**
 * One payment method to choose: its name, cost, payment term and transfers. A tap on an enabled
 * row reports its method.
 */
class PaymentSelectionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.payment_selection_item) {

    private val binding = PaymentSelectionItemBinding.bind(itemView)

    fun bind(listItem: ListItem, listener: PaymentSelectionViewHolderListener?) {
        val data = listItem.data as PaymentSelectionData
        val payment = data.payment
        // Matched by constant name, so valueOf throws IllegalArgumentException when
        // PaymentMethodResources has no constant named like the payment method.
        val paymentMethodResources = PaymentMethodResources.valueOf(data.paymentMethod.name)

        with(binding) {
            // A title from the payment wins; without one, the method's own label resource is used.
            labelText.text = payment.title ?: ResourcesUtils.getString(paymentMethodResources.labelResource)
            priceText.text = FormatUtils.formatPrice(payment.cost)
            radioButton.isChecked = data.isSelected
            radioButton.isEnabled = data.isEnabled
            // Shown only when the error flag is set and a message exists. The text is assigned
            // either way, so a null error clears stale text.
            descriptionText.isVisible = data.isError && data.error != null
            descriptionText.text = data.error

            // Error outranks selection: a selected row in error still gets the red stroke.
            val strokeColor = when {
                data.isError -> R.color.colorRed
                data.isSelected -> R.color.colorBlue
                else -> R.color.colorGrey16
            }
            contentView.strokeColor = ResourcesUtils.getColor(strokeColor)

            composeView.setContent {
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(
                        text = paymentMethodResources.getDescriptionAnnotatedString(payment.daysOffset),
                        style = fonts.caption
                    )
                    // A null transfers list adds no rows; each transfer is destructured into its
                    // label and sum.
                    payment.transfers?.forEach { (label, sum) ->
                        Row {
                            Text(text = label, modifier = Modifier.weight(1f), style = fonts.caption)
                            Text(
                                text = FormatUtils.formatPrice(sum).orEmpty(),
                                style = fonts.caption.copy(color = colors.primary.gray)
                            )
                        }
                    }
                }
            }

            // Taps on a disabled row do nothing, and with no listener nothing is reported.
            contentView.setOnClickListener {
                if (data.isEnabled) listener?.onPaymentSelected(data.paymentMethod)
            }
            radioButton.setOnClickListener {
                // The check state follows the data, not the tap.
                radioButton.isChecked = data.isSelected
                // Forwarding to contentView applies the same enabled check and reports through one
                // place.
                contentView.performClick()
            }
        }
    }

    interface PaymentSelectionViewHolderListener {
        fun onPaymentSelected(paymentMethod: PaymentMethod)
    }
}
