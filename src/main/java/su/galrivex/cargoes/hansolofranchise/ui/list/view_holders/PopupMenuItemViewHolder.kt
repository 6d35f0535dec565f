/*
 * Binds one popup menu row showing an icon and a title, and reports taps with the bound
 * PopupMenuItem. bind stores the item and listener before showing and wiring them, and the click
 * handler reads both fields at tap time, so it uses the values from the latest bind.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.databinding.PopupMenuItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.PopupMenuItem

/**
 * Холдер для элемента выпадающего меню.
 * Содержит иконку, заголовок и обработчик клика.
 *
 * @param layoutInflater инфлейтер для создания разметки
 * @param parent родительская вьюха
 */
class PopupMenuItemViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.popup_menu_item) {

    interface PopupMenuItemViewHolderListener {
        fun onPopupMenuItemClicked(popupMenuItem: PopupMenuItem)
    }

    private val binding = PopupMenuItemBinding.bind(itemView)

    /**
     * Nullable only until the first bind; bind always passes a non-null item.
     */
    private var menuItem: PopupMenuItem? = null
    private var listener: PopupMenuItemViewHolderListener? = null

    fun bind(menuItem: PopupMenuItem, listener: PopupMenuItemViewHolderListener) {
        this.menuItem = menuItem
        this.listener = listener
        showMenuItem()
        setupListener()
    }

    private fun showMenuItem() {
        // A missing item yields resource id 0, which leaves the icon without an image.
        binding.iconImage.setImageResource(menuItem?.iconResource ?: 0)
        if (menuItem != null) binding.titleText.setText(menuItem!!.titleResource)
    }

    private fun setupListener() {
        // Set on every bind, replacing the previous handler rather than adding another one.
        binding.root.setOnClickListener(View.OnClickListener {
            if (menuItem == null) return@OnClickListener
            listener?.onPopupMenuItemClicked(menuItem!!)
        })
    }

}
