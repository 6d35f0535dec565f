/*
 * Shows a location-tracking alert as a list row, drawn with Compose inside a view-based holder.
 * bind puts the composable content into the binding's root and wires the row's click to
 * ButtonViewHolderListener.onButtonClicked with the bound item. It then applies an optional
 * background colour and a vertical padding, both read from the item's settings.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemBinding

import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

class LocationTrackingAlertViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(
    layoutInflater = layoutInflater,
    parent = parent,
    contentLayoutId = R.layout.compose_item,
) {

    private val binding = ComposeItemBinding.bind(itemView)

    /**
     * The click lambda captures this listItem, so the listener always receives the item from the
     * most recent bind. The three setup steps don't depend on each other's results.
     */
    fun bind(listItem: ListItem, listener: ButtonViewHolder.ButtonViewHolderListener) {

        setupView { listener.onButtonClicked(listItem) }
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
    }

    private fun setupView(onClicked: () -> Unit) {
        // setContent replaces any earlier composition on the root, so a rebound holder shows only
        // the new content.
        binding.root.setContent {
            FuelTheme {
                LocationTrackingViewAlert(onClicked)
            }
        }
    }

    @Composable
    fun LocationTrackingViewAlert(onClicked: () -> Unit) {
        val title = ResourcesUtils.getString(R.string.title_geolocation_services_disabled)
        val style = fonts.body2.copy(color = colors.semantic.blue, fontWeight = FontWeight.Bold)

        // Modifier order matters here: clip comes before clickable and background, so the press
        // ripple and white fill follow the rounded corners. Padding comes last, so it lies inside
        // the clickable area.
        Row(
            modifier = Modifiers
                .modifierFillMaxWidth
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClicked)
                .background(colors.base.white)
                .padding(all = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Neither the icon nor the chevron has a content description, so accessibility
            // services rely on the title text.
            Image(painter = painterResource(id = R.drawable.ic_new_geolocation), contentDescription = null)

            Text(
                modifier = Modifier.weight(1f),
                text = title,
                style = style
            )

            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = colors.semantic.blue
            )

        }
    }

    /**
     * The settings' margin values are applied as the root's top and bottom padding, and the
     * existing left and right padding is kept. For example, marginTopInDp = 12 gives a top padding
     * of getPxByDp(12), and a missing value gives 0.
     */
    private fun setupPaddings(listItem: ListItem) {
        val marginTopDp = listItem.settings?.marginTopInDp ?: DEFAULT_PADDING_TOP_IN_DP
        val marginBottomDp = listItem.settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM_IN_DP

        binding.root.setPadding(
            binding.root.paddingLeft,
            ResourcesUtils.getPxByDp(marginTopDp),
            binding.root.paddingRight,
            ResourcesUtils.getPxByDp(marginBottomDp),
        )
    }

    private fun setupBackgroundColor(listItem: ListItem) {
        // With no colour resource, the root keeps its existing background.
        listItem.settings?.backgroundColorRes?.let { backgroundColorRes ->
            binding.root.setBackgroundColor(ResourcesUtils.getColor(backgroundColorRes))
        }
    }

    /**
     * Both fallbacks are 0, so an item without margin settings clears any earlier vertical
     * padding.
     */
    private companion object {

        @Deprecated("")
        const val DEFAULT_PADDING_TOP_IN_DP = 0

        @Deprecated("")
        const val DEFAULT_PADDING_BOTTOM_IN_DP = 0
    }
}
