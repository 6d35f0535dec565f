/*
 * Binds a placeholder card with a title, a description and a button. A click on the button reports
 * the bound placeholder's type to RegistryButtonClickListener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.databinding.CargoAnonymousPlaceholderItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PlaceholderData

class PlaceholderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.cargo_anonymous_placeholder_item
) {

    private val binding = CargoAnonymousPlaceholderItemBinding.bind(itemView)

    fun bind(item: ListItem, registryButtonClickListener: RegistryButtonClickListener) {
        // Only PlaceholderData is handled. Any other data leaves the texts and the click listener
        // exactly as an earlier bind set them.
        when (val data = item.data) {
            is PlaceholderData -> {
                setupView(data)
                setupListener(data, registryButtonClickListener)
            }
        }
    }

    private fun setupListener(
        data: PlaceholderData,
        registryButtonClickListener: RegistryButtonClickListener
    ) {
        // The listener captures this bind's data and replaces any earlier one, so a click always
        // reports the most recently bound placeholder's type.
        binding.button.setOnClickListener {
            registryButtonClickListener.onPlaceholderButtonClick(data.type)
        }
    }

    private fun setupView(data: PlaceholderData) {
        binding.button.text = data.buttonTitle
        binding.description.text = data.description
        binding.title.text = data.title
    }
}
