/*
 * Shows one option row of a selection bottom sheet. bind stores the item and the listener, then
 * fills the value text, shows the description only when it is present, picks a grey or white
 * background by selection state and sets the click handler. The handler reads the stored item on
 * each tap, so after a rebind it reports the newest item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.select_bottom_sheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SelectWithDescriptionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.select_bottom_sheet.SelectBottomSheetItem

class SelectBottomSheetViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.select_with_description_item
) {

    private val binding = SelectWithDescriptionItemBinding.bind(itemView)

    private var listener: SelectBottomSheetViewHolderListener? = null
    /**
     * Read by the click handler on each tap. It is null only before the first bind, and taps are
     * ignored while it is null.
     */
    private var item: SelectBottomSheetItem? = null

    fun bind(item: SelectBottomSheetItem, listener: SelectBottomSheetViewHolderListener) {
        this.item = item
        this.listener = listener

        showValue()
        showDescription()
        setupBackground()
        setupListener()
    }

    private fun showValue() {
        binding.valueText.text = item?.text
    }

    private fun showDescription() {
        val description = item?.description

        // A null or empty description sets the view to gone, so rows without one take no space for
        // it.
        binding.descriptionText.isVisible = !description.isNullOrEmpty()

        binding.descriptionText.text = description
    }

    private fun setupBackground() {
        // Comparing with true treats a missing item and a false flag alike as unselected, which
        // gives a white background.
        val colorId = if (item?.isSelected == true) {
            R.color.colorGrey16
        } else {
            R.color.colorWhite
        }

        binding.root.setBackgroundColor(ResourcesUtils.getColor(colorId))
    }

    private fun setupListener() {
        binding.root.setOnClickListener {
            val selectedItem = this.item ?: return@setOnClickListener

            listener?.onSelectClicked(selectedItem)
        }
    }

    interface SelectBottomSheetViewHolderListener {

        fun onSelectClicked(item: SelectBottomSheetItem)

    }

}
