/*
 * Shows one list row with a title, a small help icon and a switch, drawn with Jetpack Compose
 * inside a list view holder. bind casts the item's data to InsuranceSwitchData, works out the
 * padding from the item's settings or the defaults, and sets Compose content that calls
 * InsuranceSwitchContent, which lays out InsuranceSwitchView. Switch toggles and help taps go to
 * the listeners passed to bind. The switch position follows data.isEnabled, so a toggle shows only
 * once bind runs again with updated data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.InsuranceSwitchData
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.switches.SwitchViewHolder
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

class InsuranceSwitchViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.compose_item) {

    /**
     * Binding over itemView; its root is the Compose host that bind fills.
     */
    private val binding = ComposeItemViewBinding.bind(itemView)

    /**
     * item.data must be an InsuranceSwitchData, or the cast below throws ClassCastException.
     * Either listener may be null, and then its events are dropped.
     */
    fun bind(item: ListItem, listener: SwitchViewHolder.SwitchViewHolderListener?, onHelpClickListener: OnHelpClickListener?) {
        val data = (item.data as InsuranceSwitchData)

        // Calling setContent on each bind replaces the earlier composition, so a recycled holder
        // shows only the newly bound item.
        binding.root.setContent {
            FuelTheme {
                // Each side falls back on its own: settings with only marginTopInDp = 0 give top
                // 0, start 16, end 16, bottom 8, and null settings give 16/16/16/8.
                val topPadding = (item.settings?.marginTopInDp ?: DEFAULT_PADDING_TOP).dp
                val startPadding = (item.settings?.marginStartInDp ?: DEFAULT_PADDING_START).dp
                val bottomPadding = (item.settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM).dp
                val endPadding = (item.settings?.marginEndInDp ?: DEFAULT_PADDING_END).dp

                // The switch listener gets the whole list item, while the help listener gets only
                // data.helpHintData.
                InsuranceSwitchContent(
                    data = data,
                    paddingValues = PaddingValues(
                        start = startPadding,
                        top = topPadding,
                        end = endPadding,
                        bottom = bottomPadding
                    ),
                    onChanged = { checked ->
                        listener?.onSwitchStateChanged(item, checked)
                    },
                    onInfoClicked = {
                        onHelpClickListener?.onHelpClick(data.helpHintData)
                    }
                )
            }
        }
    }

    @Composable
    fun InsuranceSwitchContent(
        data: InsuranceSwitchData,
        paddingValues: PaddingValues,
        onChanged: (Boolean) -> Unit,
        onInfoClicked: () -> Unit
    ) {
        // Background comes before padding in the chain, so the white fill also covers the padded
        // area.
        Column(
            modifier = Modifiers.modifierWrapContentSize
                .background(colors.base.white)
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The row has a fixed 56dp height and fills the column's width.
            InsuranceSwitchView(
                modifier = Modifiers.modifierFillMaxWidth.height(56.dp),
                label = data.title,
                style = fonts.h6,
                checked = data.isEnabled,
                onChange = onChanged, onInfoClicked = onInfoClicked
            )
        }
    }


    @Composable
    private fun InsuranceSwitchView(
        modifier: Modifier,
        label: String,
        style: TextStyle,
        checked: Boolean,
        onChange: (Boolean) -> Unit,
        onInfoClicked: () -> Unit
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1 gives the label and icon all the width the switch leaves, which pushes the
            // switch to the end of the row.
            Row(
                modifier = Modifier.weight(1.0f),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(label, style = style)
                // A 16dp tap target whose icon content comes from insuranceSwitchInfoIcon; taps
                // call onInfoClicked.
                IconButton(
                    modifier = Modifiers.modifierSize16,
                    onClick = onInfoClicked,
                    content = insuranceSwitchInfoIcon
                )
            }
            // All eight track and thumb colours, including the disabled ones, come from the
            // theme's switch palette.
            Switch(
                checked = checked,
                onCheckedChange = onChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colors.switch.checkedThumb,
                    checkedTrackColor = colors.switch.checkedTrack,
                    uncheckedThumbColor = colors.switch.uncheckedThumb,
                    uncheckedTrackColor = colors.switch.uncheckedTrack,
                    disabledCheckedThumbColor = colors.switch.disabledCheckedThumb,
                    disabledCheckedTrackColor = colors.switch.disabledCheckedTrack,
                    disabledUncheckedThumbColor = colors.switch.disabledUncheckedThumb,
                    disabledUncheckedTrackColor = colors.switch.disabledUncheckedTrack
                )
            )
        }

    }

    /**
     * Fallback margins in dp, used only when the matching settings value is null.
     */
    private companion object {
        const val DEFAULT_PADDING_TOP = 16
        const val DEFAULT_PADDING_END = 16
        const val DEFAULT_PADDING_START = 16
        const val DEFAULT_PADDING_BOTTOM = 8
    }
}
