/*
 * Renders one list row for the fuel-after-loading option as Compose content inside a view-based
 * holder. bind reads the item's FuelAfterLoadingSwitchData, decides whether the switch can be
 * toggled, then builds a column with a switch row, an optional percent-range line and an optional
 * description. Tapping never changes local state; it reports the inverted value to the listener,
 * so the switch only moves when the caller binds again with new data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidthIn
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingMode
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.FuelAfterLoadingSwitchData
import ui.theme.FuelTheme
import ui.theme.colors
import ui.theme.fonts

class FuelAfterLoadingSwitchViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.compose_item) {
    /**
     * Wraps itemView inflated from R.layout.compose_item; its root is the Compose host that bind
     * fills.
     */
    private val binding = ComposeItemViewBinding.bind(itemView)
    private var listener: SwitchViewHolder.SwitchViewHolderListener? = null
    /**
     * Holds the data from the most recent bind and stays null until the first call.
     */
    internal var selectionData: FuelAfterLoadingSwitchData? = null


    fun bind(item: ListItem, listener: SwitchViewHolder.SwitchViewHolderListener?) {
        // Unchecked cast: bind throws ClassCastException if the item carries any other data type.
        selectionData = item.data as FuelAfterLoadingSwitchData
        this.listener = listener

        // Mandatory modes cannot be toggled by the user
        val enabled = selectionData?.fuelAfterLoadingCost?.mode != FuelAfterLoadingMode.Mandatory
            && selectionData?.fuelAfterLoadingCost?.mode != FuelAfterLoadingMode.MandatoryNoContract
        // Missing data or a null isSelected both count as off.
        val selected = selectionData?.isSelected == true
        val description = selectionData?.fuelAfterLoadingCost?.description

        // Each bind replaces the whole composition, so the content always reflects values captured
        // in this call.
        binding.root.setContent {
             FuelTheme {
                Column(
                    modifier = Modifier
                        .background(colors.base.White)
                        .padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(24.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // onClick sends the inverse of the bind-time value. For example, after a bind
                    // with selected false, every tap sends true until the row is bound again.
                    SwitchItemView(
                        label = stringResource(R.string.title_fuel_after_loading),
                        checked = selected,
                        enabled = enabled,
                        onClick = {
                            val newSelected = !selected
                            listener?.onSwitchStateChanged(item, newSelected)
                        }
                    )
                    selectionData?.fuelAfterLoadingCost?.let {
                        // The range line appears only when both bounds are present. Fractions
                        // become whole percents, so 0.25 and 0.5 give 25 and 50, and 0.125 rounds
                        // to 13.
                        if (it.minPercent != null    &&
                            it.maxPercent != null
                        ) {
                            Text(
                                text = stringResource(
                                    id = R.string.percent_after_first_loading,
                                    (it.minPercent!! * 100).roundToInt(),
                                    (it.maxPercent!! * 100).roundToInt()
                                ),
                                style = fonts.Body2.copy(
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                    // No text is added when description is null.
                    description?.let {
                        Text(
                            text = it,
                            style = fonts.Body2
                        )
                    }
                }


            }
        }

    }

    /**
     * Lays out the label on the left and the switch on the right. The weighted Spacer takes the
     * leftover width, which pushes the switch to the row's end.
     */
    @Composable
    internal fun SwitchItemView(
        label: String,
        checked: Boolean,
        enabled: Boolean = true,
        onClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = label, color = colors.primary.Gray, style = fonts.H6)
            Spacer(Modifier.weight(1f))
            // The Boolean that Compose passes to onCheckedChange is ignored; onClick computes the
            // new value itself. Only the disabled checked thumb and disabled unchecked track
            // colors are overridden, so the other disabled colors keep the library defaults.
            Switch(
                checked = checked,
                onCheckedChange = { onClick() },
                enabled = enabled,
                modifier = Modifier.requiredWidthIn(min = 40.dp),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colors.semantic.green,
                    checkedTrackColor = colors.semantic.green16,
                    uncheckedThumbColor = colors.primary.Gray16,
                    uncheckedTrackColor = colors.primary.Gray64,
                    disabledCheckedThumbColor = colors.semantic.green.copy(alpha = 0.6f),
                    disabledUncheckedTrackColor = colors.semantic.green16,
                )
            )
        }
    }


}
