/*
 * Sets a divider row's top and bottom margins from the list item's Settings, converting dp to
 * pixels. bind stores the settings, and then setupMargins fetches the root's
 * RecyclerView.LayoutParams once. Both margin helpers write into that same layout params object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.DividerItemBinding

class DividerViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.divider_item) {

    private val binding = DividerItemBinding.bind(itemView)
    private var settings: Settings? = null

    fun bind(item: ListItem) {
        this.settings = item.settings
        setupMargins()
    }

    private fun setupMargins() {
        // The cast throws if the root's layout params are not RecyclerView.LayoutParams.
        val layoutParams = binding.root.layoutParams as RecyclerView.LayoutParams
        setupMarginBottom(layoutParams)
        setupMarginTop(layoutParams)
    }

    private fun setupMarginBottom(layoutParams: RecyclerView.LayoutParams) {
        // A null Settings or a null marginBottomInDp falls back to 0 dp. Because both margins are
        // rewritten on every bind, a reused holder never keeps an earlier item's margins.
        val marginWithInitial = settings?.marginBottomInDp ?: DEFAULT_VERTICAL_MARGIN_IN_DP
        layoutParams.bottomMargin = ResourcesUtils.getPxByDp(marginWithInitial)
    }

    private fun setupMarginTop(layoutParams: RecyclerView.LayoutParams) {
        val marginWithInitial = settings?.marginTopInDp ?: DEFAULT_VERTICAL_MARGIN_IN_DP
        layoutParams.topMargin = ResourcesUtils.getPxByDp(marginWithInitial)
    }

    private companion object {
        /**
         * Margin in dp used for any side that Settings leaves unset.
         */
        const val DEFAULT_VERTICAL_MARGIN_IN_DP = 0
    }
}
