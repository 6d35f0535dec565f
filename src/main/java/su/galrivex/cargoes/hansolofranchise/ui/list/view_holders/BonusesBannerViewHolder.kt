/*
 * Shows a bonuses banner as Compose content inside a view-based list row: bind keeps the item's
 * settings in a field, colors the root from them, then sets the root's composable content.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemViewBinding

class BonusesBannerViewHolder(layoutInflater: LayoutInflater, private val parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.compose_item_view) {

    private val binding: ComposeItemViewBinding = ComposeItemViewBinding.bind(itemView)

    private var settings: Settings? = null

    fun bind(item: ListItem) {
        settings = item.settings
        setupBackgroundColor()
        showBanner()
    }

    private fun showBanner() {
        binding.root.setContent {
            BonusesBannerComposable()
        }
    }

    private fun setupBackgroundColor() {
        // Falls back to 0, a fully transparent color, when settings or the color resource is
        // missing, so a color from an earlier bind does not stay.
        binding.root.setBackgroundColor(settings?.backgroundColorRes?.let { bgColor ->
            ResourcesUtils.getColor(bgColor)
        } ?: 0
        )
    }
}
