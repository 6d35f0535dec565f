/*
 * Shows a selectable row with a value, an optional description and a selection background. `bind`
 * keeps the item, its cast data and the listener in nullable fields. It then runs four display
 * steps that read those fields. `showValue` can split the value at the last "/" to color its tail
 * through `getColoredValue`. A click forwards the stored item to the listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.text.Spannable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SelectWithDescriptionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.SelectWithDescriptionData
import su.galrivex.cargoes.hansolofranchise.utils.SpannableUtils

class SingleSelectWithDescriptionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.select_with_description_item) {

    private val binding = SelectWithDescriptionItemBinding.bind(itemView)
    private var item: ListItem? = null
    private var data: SelectWithDescriptionData? = null
    private var listener: SingleSelectWithDescriptionViewHolderListener? = null

    fun bind(
        item: ListItem,
        listener: SingleSelectWithDescriptionViewHolderListener,
    ) {
        this.item = item
        // The cast throws `ClassCastException` unless the data is `SelectWithDescriptionData`.
        data = item.data as SelectWithDescriptionData
        this.listener = listener
        showValue()
        setupAndShowDescription()
        setupBackground()
        setupListener()
    }

    private fun showValue() {
        val value = data?.value ?: ""
        // The part after the last separator is shown in a secondary color
        val separatorIndex = value.lastIndexOf(VALUE_PARTS_SEPARATOR.single())
        // `lastIndexOf` gives -1 when there is no "/" and 0 when "/" is the first character; both
        // cases keep the plain text. For "12 t/3" the index is 4, so 4 is passed as the coloring
        // start.
        val text: CharSequence = if (separatorIndex > 0) {
            getColoredValue(value, separatorIndex)
        } else {
            value
        }
        binding.valueText.text = text
    }

    private fun setupAndShowDescription() {
        val description = data?.description
        // With no color resource given, the description falls back to `colorGrey80`.
        val descriptionColor = data?.descriptionColorResource ?: R.color.colorGrey80

        // A null or empty description hides the view, but its color and text are still set.
        binding.descriptionText.visibility =
            if (description.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.descriptionText.setTextColor(ResourcesUtils.getColor(descriptionColor))
        binding.descriptionText.text = description
    }

    private fun setupBackground() {
        // `== true` treats missing data the same as not selected.
        val backgroundColor = if (data?.isSelected == true) {
            R.color.colorGrey16
        } else {
            R.color.colorWhite
        }
        binding.root.setBackgroundColor(ResourcesUtils.getColor(backgroundColor))
    }

    private fun setupListener() {
        binding.root.setOnClickListener {
            // The stored item is read at click time, so the click always reports the item from the
            // latest `bind`.
            item ?: return@setOnClickListener
            listener?.onItemSelected(item!!)
        }
    }

    private fun getColoredValue(
        value: String,
        colorStartIndex: Int,
    ): Spannable {
        // `!!` throws if `getColoredString` returns null.
        return SpannableUtils.getColoredString(
            string = value,
            color = ResourcesUtils.getColor(R.color.colorGrey80),
            startIndex = colorStartIndex
        )!!
    }

    interface SingleSelectWithDescriptionViewHolderListener {
        fun onItemSelected(listItem: ListItem)
    }

    private companion object {
        const val VALUE_PARTS_SEPARATOR = "/"
    }
}
