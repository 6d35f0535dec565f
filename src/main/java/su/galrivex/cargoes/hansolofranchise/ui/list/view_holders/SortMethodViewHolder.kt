/*
 * Shows the current cargo sort setting as a description line with VAT wording and a direction
 * chevron. `bind` casts the item data into the `lateinit` field `data` first, because `showText`
 * and `showIcon` read it. It then attaches the click listener and renders the text and icon. A
 * click only notifies the listener, passing no item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortDirection
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SortMethodItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoSortData

class SortMethodViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.sort_method_item) {

    private val binding = SortMethodItemBinding.bind(itemView)
    /**
     * This field is assigned only in `setDataFromListItem`; reading it before `bind` throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var data: CargoSortData

    fun bind(
        listItem: ListItem,
        listener: SortMethodViewHolderListener?,
    ) {
        setDataFromListItem(listItem)
        setupListeners(listener)
        showText()
        showIcon()
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // The cast throws `ClassCastException` unless the data is `CargoSortData`.
        data = listItem.data as CargoSortData
    }

    private fun showText() {
        // A missing sort method puts an empty name into the template.
        val sortMethod = data.sortMethod?.displayName ?: ""

        // A missing VAT rate and a rate value of exactly 0.0 both choose the without-VAT string. A
        // rate value of 20.0 chooses the with-VAT string, which adds the rate's display name.
        if ((data.selectedVatRate?.value ?: ZERO) == ZERO) {
            binding.descriptionText.text = ResourcesUtils.getString(
                R.string.description_cargos_sorting_prices_without_vat,
                sortMethod
            )
        } else {
            binding.descriptionText.text = ResourcesUtils.getString(
                R.string.description_cargos_sorting_prices_with_vat,
                sortMethod,
                data.selectedVatRate?.displayName ?: ""
            )
        }
    }

    private fun showIcon() {
        // With no sort method or no direction, the icon image is cleared and the method returns
        // early.
        val iconResourceId = data.sortMethod?.parameters?.direction
            ?.let { direction ->
                when (direction) {
                    SortDirection.DESCENDING -> R.drawable.ic_chevron_down_16
                    SortDirection.ASCENDING -> R.drawable.ic_chevron_up_16
                }
            }
            ?: run {
                binding.sortIcon.setImageDrawable(null)
                return
            }
        // This line is reached only when a direction mapped to a chevron drawable.
        binding.sortIcon.setImageResource(iconResourceId)
    }

    private fun setupListeners(listener: SortMethodViewHolderListener?) {
        binding.root.setOnClickListener {
            // With a null listener, clicks do nothing.
            listener?.onSortMethodClicked()
        }
    }

    interface SortMethodViewHolderListener {
        fun onSortMethodClicked()
    }

    private companion object {
        const val ZERO = 0.0
    }
}
