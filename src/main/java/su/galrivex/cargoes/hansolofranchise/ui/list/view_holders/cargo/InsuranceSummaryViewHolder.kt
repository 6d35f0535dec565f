/*
 * Renders an insurance summary list item with Jetpack Compose inside a view-based holder. `bind`
 * casts the item data to InsuranceSummaryData and sets themed Compose content on the binding root.
 * `InsuranceSummaryContent` draws the options card through `InsuranceItemView`, followed by
 * coverage and premium rows. Expanded or checked state is not kept here: it is read from
 * `data.insuranceOptionsState`. Toggles are only reported through
 * InsuranceSummaryViewHolderListener, so the view changes only after new data is bound. Info
 * buttons on option items pass HelpHintData to OnHelpClickListener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceOptionItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsuranceOptionType
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.InsuranceSummaryData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.OnHelpClickListener
import ui.clickableWithoutEffect
import ui.CustomIcon
import ui.theme.FuelTheme
import ui.theme.Modifiers.modifierFillMaxWidth
import ui.theme.Modifiers.modifierSize16
import ui.theme.Modifiers.modifierWrapContentSize
import ui.theme.colors
import ui.theme.fonts

class InsuranceSummaryViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.compose_item) {

    /**
     * Padding in dp for each side whose margin is missing from the item settings: 0 on top, 16 on
     * the other three sides.
     */
    private companion object {
        private const val DEFAULT_PADDING_TOP = 0
        private const val DEFAULT_PADDING_START = 16
        private const val DEFAULT_PADDING_BOTTOM = 16
        private const val DEFAULT_PADDING_END = 16
    }

    private val binding = ComposeItemViewBinding.bind(itemView)

    /**
     * Both listeners are optional; when one is null, the matching clicks are silently dropped
     * through the safe calls below.
     */
    fun bind(
        item: ListItem,
        listener: InsuranceSummaryViewHolderListener?,
        onHelpClickListener: OnHelpClickListener?
    ) {
        val data = item.data as InsuranceSummaryData
        // Each bind replaces the root's whole Compose content with one built from the new item.
        binding.root.setContent {
            FuelTheme {
                // Each side takes the item's margin or its default. For example, null settings
                // give 0dp top and 16dp start, end and bottom, while a marginTopInDp of 8 gives
                // 8dp top.
                InsuranceSummaryContent(
                    data = data,
                    padding = PaddingValues(
                        top = (item.settings?.marginTopInDp ?: DEFAULT_PADDING_TOP).dp,
                        start = (item.settings?.marginStartInDp ?: DEFAULT_PADDING_START).dp,
                        end = (item.settings?.marginEndInDp ?: DEFAULT_PADDING_END).dp,
                        bottom = (item.settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM).dp,
                    ),
                    onOptionExpandClicked = { optionType, isExpand ->
                        listener?.onInsuranceOptionItemChecked(optionType, isExpand)
                    },
                    onInfoClicked = { onHelpClickListener?.onHelpClick(it) }
                )
            }
        }
    }

    /**
     * The background is applied before the padding, so the white fill also covers the padded area.
     * Children are spaced 8dp apart.
     */
    @Composable
    internal fun InsuranceSummaryContent(
        data: InsuranceSummaryData,
        padding: PaddingValues,
        onOptionExpandClicked: (InsuranceOptionType, Boolean) -> Unit,
        onInfoClicked: (HelpHintData) -> Unit
    ) {
        val insurance = data.insurance

        Column(
            modifier = modifierWrapContentSize
                .background(color = colors.base.white)
                .padding(padding),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The options card is always drawn first, whatever the coverage and premium hold.
            InsuranceItemView(
                 item = insurance,
                 itemExpandedStates = data.insuranceOptionsState,
                 onOptionExpandClicked = onOptionExpandClicked,
                 onInfoClicked = onInfoClicked
             )

            // Both rows are emitted once either value exists. A row whose own value is null stays
            // empty but still takes its vertical padding.
            if (insurance.coverage != null || insurance.premium != null) {
                Row(
                    modifier = modifierFillMaxWidth.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // The label takes all remaining width through its weight, which pushes the
                    // value to the end; null names and values are shown as empty text.
                    insurance.coverage?.let { coverage ->
                        Text(
                            text = coverage.displayName.orEmpty(),
                            modifier = Modifier.weight(1f),
                            style = fonts.body2.copy(color = colors.primary.gray80)
                        )
                        Text(
                            text = coverage.value.orEmpty(),
                            style = fonts.subtitle1
                        )
                    }
                }

                Row(
                    modifier = modifierFillMaxWidth.padding(vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Same layout as the coverage row: a weighted gray label, then the value.
                    insurance.premium?.let { premium ->
                        Text(
                            text = premium.displayName.orEmpty(),
                            modifier = Modifier.weight(1f),
                            style = fonts.body2.copy(color = colors.primary.gray80)
                        )
                        Text(
                            text = premium.value.orEmpty(),
                            style = fonts.subtitle1
                        )
                    }
                }
            }
        }
    }

    /**
     * Draws the options as a rounded gray card. Each option has a header; its child items are
     * listed below when it is expanded, and dividers separate the options.
     */
    @Composable
    private fun InsuranceItemView(
        item: InsuranceItem,
        itemExpandedStates: Map<InsuranceOptionType, Boolean>,
        onOptionExpandClicked: (InsuranceOptionType, Boolean) -> Unit,
        onInfoClicked: (HelpHintData) -> Unit
    ) {
        Column(
            modifier = modifierFillMaxWidth
                .clip(RoundedCornerShape(4.dp))
                .background(colors.primary.gray8)
                .padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Options of type None are dropped before drawing, so they get neither a row nor a
            // divider; a null options list draws nothing inside the card.
            val options = item.options.orEmpty().filter { it.type != InsuranceOptionType.None }
            // An option missing from the state map counts as unchecked; the toggle reports the
            // option's type together with the requested new state.
            options.forEachIndexed { index, option ->
                InsuranceCheckboxView(
                    label = option.title.orEmpty(),
                    description = option.description.orEmpty(),
                    type = option.type,
                    checked = itemExpandedStates[option.type] ?: false,
                    onChange = { onOptionExpandClicked(option.type, it) }
                )
                // Child items appear only when the state is exactly true; false or a missing entry
                // hides them.
                if (itemExpandedStates[option.type] == true) {
                    option.items.orEmpty().forEach { InsuranceOptionItemView(it, onInfoClicked) }
                }
                // Dividers go only between options. `lastIndex` is taken from the filtered list,
                // so a trailing None option cannot leave a divider at the end.
                if (index != options.lastIndex) {
                    Divider(color = colors.primary.gray16)
                }
            }
        }
    }

    /**
     * One option line: a green check icon, the title filling the remaining width, and, when there
     * is something to show, a small info button aligned to the top.
     */
    @Composable
    private fun InsuranceOptionItemView(item: InsuranceOptionItem, onInfoClicked: (HelpHintData) -> Unit) {
        // Both texts are required. For example, a title with a null or empty tooltip gets no info
        // button.
        val hasInfo = !item.title.isNullOrEmpty() && !item.tooltip.isNullOrEmpty()

        Row(
            modifier = modifierFillMaxWidth.padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_check_green),
                tint = Color.Unspecified,
                contentDescription = null
            )
            Text(
                text = item.title.orEmpty(),
                modifier = Modifier.weight(1f),
                style = fonts.caption.copy(color = colors.primary.gray)
            )
            if (hasInfo) {
                // A click sends the title and tooltip as HelpHintData; `hasInfo` has already
                // checked that both are non-empty at composition time.
                IconButton(
                    onClick = {
                        onInfoClicked(
                            HelpHintData(
                                item.title.orEmpty(),
                                item.tooltip.orEmpty()
                            )
                        )
                    },
                    modifier = modifierSize16.align(Alignment.Top)
                ) {
                    CustomIcon(
                        modifier = Modifier,
                        painter = painterResource(id = R.drawable.ic_info_16),
                        contentDescription = null,
                        tint = colors.primary.gray80
                    )
                }
            }
        }
    }

    /**
     * Default-type options act as expandable sections, with a chevron and the body1 style. Every
     * other type shows a checkbox and uses body2.
     */
    @Composable
    private fun InsuranceCheckboxView(
        label: String,
        description: String,
        type: InsuranceOptionType,
        checked: Boolean,
        onChange: (Boolean) -> Unit
    ) {
        Column(
            modifier = modifierFillMaxWidth.padding(horizontal = 12.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = label,
                    modifier = Modifier.weight(1f),
                    style = if (type == InsuranceOptionType.Default) fonts.body1 else fonts.body2
                )
                // This view keeps no state of its own. A click only reports `!checked`, and the
                // icon changes only after the caller recomposes with a new `checked`.
                CustomIcon(
                    modifier = Modifier
                        .size(24.dp)
                        .clickableWithoutEffect { onChange(!checked) },
                    painter = painterResource(
                        if (checked) {
                            if (type == InsuranceOptionType.Default) {
                                R.drawable.ic_chevron_up_gray
                            } else {
                                R.drawable.ic_checkbox_default_checked
                            }
                        } else {
                            if (type == InsuranceOptionType.Default) {
                                R.drawable.ic_chevron_down_gray
                            } else {
                                R.drawable.ic_checkbox_default_normal
                            }
                        }
                    )
                )
            }
            // The description line is left out when it is empty; null descriptions arrive here as
            // empty strings through `orEmpty`.
            if (description.isNotEmpty()) {
                Text(
                    text = description,
                    style = fonts.caption
                )
            }
        }
    }

    /**
     * A single callback covers both expanding Default sections and ticking other options;
     * `isChecked` is the new state the user asked for.
     */
    interface InsuranceSummaryViewHolderListener {
        fun onInsuranceOptionItemChecked(type: InsuranceOptionType, isChecked: Boolean)
    }
}
