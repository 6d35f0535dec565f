package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ShadowDividerItemBinding

/**
 * Холдер для разделителя с тенью.
 * Используется для визуального разделения секций.
 *
 * @param layoutInflater инфлейтер для создания разметки
 * @param parent родительская вьюха
 */
class ShadowDividerViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.shadow_divider_item) {

    private val binding = ShadowDividerItemBinding.bind(itemView)

    fun bind(listItem: ListItem) {
        setupPaddings(listItem)
    }

    private fun setupPaddings(listItem: ListItem) {
        // Without settings the paddings are left untouched
        val settings = listItem.settings ?: return
        // If settings exist but a value is missing, that side gets zero. This differs from missing
        // settings, which keep the current padding.
        val marginTop = settings.marginTopInDp ?: 0
        val marginBottom = settings.marginBottomInDp ?: 0

        val root = binding.root
        // Only the top and bottom padding change. The left and right padding are kept.
        root.setPadding(
            root.paddingLeft,
            ResourcesUtils.getPxByDp(marginTop),
            root.paddingRight,
            ResourcesUtils.getPxByDp(marginBottom)
        )
    }

}
