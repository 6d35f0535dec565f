/*
 * Shows a row of selectable VAT rate chips inside Compose content hosted by a list view holder.
 * bind takes the item's data as VatRatesData and sets themed content; VatRatesContent wraps one
 * chip per rate across lines. A tap sends that rate, marked current, to the optional listener. No
 * selection is stored here, so highlights change only when bind runs again with new data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRatesData
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.views.ChipItemView
import ui.theme.FuelTheme
import ui.theme.Modifiers

class VatRatesViewHolder(
    layoutInflater: LayoutInflater, parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.compose_item_view) {

    private val binding = ComposeItemViewBinding.bind(itemView)

    fun bind(
        item: ListItem,
        listener: VatRatesViewHolderListener?
    ) = with(binding) {
        // The item's data must be VatRatesData, or this cast throws ClassCastException.
        val data = item.data as VatRatesData
        // Each bind replaces any earlier content on the reused view.
        root.setContent {
            FuelTheme {
                VatRatesContent(
                    data = data,
                    listener = listener
                )
            }
        }
    }

    @Composable
    fun VatRatesContent(
        data: VatRatesData,
        listener: VatRatesViewHolderListener?
    ) {
        FlowRow(
            modifier = Modifiers.modifierFillMaxWidth
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Chips follow list order; a null displayName gives an empty label and a null
            // isCurrent leaves the chip unselected.
            data.vatRates.forEach { rate ->
                ChipItemView(
                    label = rate.displayName ?: "",
                    selected = rate.isCurrent ?: false,
                    onClick = {
                        listener?.onSelectedVatRate(
                            data = rate.copy(isCurrent = true)
                        )
                    }
                )
            }
        }
    }

    /**
     * With a null listener, taps do nothing.
     */
    interface VatRatesViewHolderListener {
        fun onSelectedVatRate(data: VatRate)
    }
}
