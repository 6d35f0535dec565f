/*
 * Binds a button row from the item's ButtonData and settings: bind casts the data once, then sets
 * the button's type, loading and enabled state, text, row background, padding and click listener
 * in turn. Clicks are forwarded with the whole ListItem to the ButtonViewHolderListener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ButtonItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData

class ButtonViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.button_item) {

    private val binding: ButtonItemBinding = ButtonItemBinding.bind(itemView)

    fun bind(listItem: ListItem, listener: ButtonViewHolderListener?) {
        // data must be ButtonData, otherwise this cast throws.
        val data: ButtonData = listItem.data as ButtonData
        setupType(data)
        setupState(data)
        setupText(data)
        setupBackground(listItem)
        setupPadding(listItem)
        setupListeners(listener, listItem)
    }

    private fun setupType(data: ButtonData) {
        binding.buttonOuter.type = data.type.code
    }

    private fun setupState(data: ButtonData) {
        binding.buttonOuter.setLoading(data.isLoading)
        // A loading button is never enabled: isEnabled = true with isLoading = true gives a
        // disabled button.
        binding.buttonOuter.isEnabled = data.isEnabled && !data.isLoading
    }

    private fun setupText(data: ButtonData) {
        binding.buttonOuter.text = data.text
    }

    private fun setupListeners(listener: ButtonViewHolderListener?, listItem: ListItem) {
        // A null listener makes taps do nothing.
        binding.buttonOuter.setOnClickListener {
            listener?.onButtonClicked(listItem)
        }
    }

    private fun setupBackground(listItem: ListItem) {
        // Without a color resource, the previous background stays.
        listItem.settings?.backgroundColorRes?.let { color ->
            binding.root.setBackgroundColor(ResourcesUtils.getColor(color))
        }
    }

    private fun setupPadding(listItem: ListItem) {
        // Both sides default to 8 dp. For example, settings with marginBottomInDp = 16 and no top
        // value give top 8 and bottom 16, with left and right kept.
        val paddingBottom = listItem.settings?.marginBottomInDp ?: DEFAULT_VERTICAL_PADDING_IN_DP
        val paddingTop = listItem.settings?.marginTopInDp ?: DEFAULT_VERTICAL_PADDING_IN_DP
        binding.root.setPadding(
            binding.root.paddingLeft,
            ResourcesUtils.getPxByDp(paddingTop),
            binding.root.paddingRight,
            ResourcesUtils.getPxByDp(paddingBottom)
        )
    }

    /**
     * Receives the bound ListItem when its button is tapped.
     */
    interface ButtonViewHolderListener {

        fun onButtonClicked(listItem: ListItem)
    }

    private companion object {
        @Deprecated("Use Settings")
        const val DEFAULT_VERTICAL_PADDING_IN_DP = 8
    }
}
