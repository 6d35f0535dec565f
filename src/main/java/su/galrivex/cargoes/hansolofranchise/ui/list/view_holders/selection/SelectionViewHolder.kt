/*
 * Renders one list row showing a labelled selected value, with a chevron, an error area and
 * per-side content padding, all taken from a ListItem whose data is read as SelectionData. bind
 * stores the item, data and listener, then runs the setup steps; each step reads them through four
 * small predicates. Because data is read with a safe cast, any other data type leaves
 * selectionData null, and the predicates then treat the row as not selected, error-free,
 * changeable and using the changing label style. That style switches the label between an
 * unselected view and a selected view depending on whether a value exists and whether an error is
 * shown.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SelectionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.SelectionData
import su.galrivex.cargoes.hansolofranchise.utils.getPx

class SelectionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.selection_item) {

    /**
     * Fallback padding in dp for any side that settings leave null: 16 at the bottom and 0
     * elsewhere.
     */
    private companion object {

        @Deprecated("Deprecated")
        const val DEFAULT_CONTENT_PADDING_TOP = 0

        @Deprecated("Deprecated")
        const val DEFAULT_CONTENT_PADDING_END = 0

        @Deprecated("Deprecated")
        const val DEFAULT_CONTENT_PADDING_BOTTOM = 16

        @Deprecated("Deprecated")
        const val DEFAULT_CONTENT_PADDING_START = 0

    }

    private val binding: SelectionItemBinding = SelectionItemBinding.bind(itemView)

    private var item: ListItem? = null

    private var selectionData: SelectionData? = null

    private var listener: SelectionViewHolderListener? = null

    fun bind(
        item: ListItem,
        listener: SelectionViewHolderListener?
    ) {
        this.item = item
        // A safe cast, so a mismatched data type yields null instead of throwing.
        this.selectionData = item.data as? SelectionData
        this.listener = listener
        setupContentPadding()
        setupChangeableState()
        setupLabels()
        setupValue()
        setupError()
        setupListener()
    }

    private fun setupContentPadding() {
        // Each side falls back on its own. For example, settings with only marginTopInDp = 8 give
        // padding of (0, 8, 0, 16) dp before getPx converts each value.
        val paddingStart = item?.settings?.marginStartInDp ?: DEFAULT_CONTENT_PADDING_START
        val paddingTop = item?.settings?.marginTopInDp ?: DEFAULT_CONTENT_PADDING_TOP
        val paddingEnd = item?.settings?.marginEndInDp ?: DEFAULT_CONTENT_PADDING_END
        val paddingBottom = item?.settings?.marginBottomInDp ?: DEFAULT_CONTENT_PADDING_BOTTOM
        binding.root.setContentPadding(
            paddingStart.getPx(),
            paddingTop.getPx(),
            paddingEnd.getPx(),
            paddingBottom.getPx()
        )
    }

    private fun setupChangeableState() {
        val isChangeable = isChangeable()
        // The label turns red only for a row that cannot be changed and has an error; a changeable
        // row keeps grey even when it has an error.
        val color = if (!isChangeable && needShowError()) {
            R.color.colorRed
        } else {
            R.color.colorGrey80
        }
        binding.chevronImage.visibility = if (isChangeable()) View.VISIBLE else View.GONE
        binding.selectedLabelText.setTextColor(ResourcesUtils.getColor(color))
    }

    private fun setupLabels() {
        val changeLabelStyle = changeLabelStyle()
        // With the changing style off, only the unselected label is shown, and the value text is
        // forced to grey; the early return skips the value-dependent label logic below.
        if (!changeLabelStyle) {
            binding.selectedLabelText.visibility = View.GONE
            binding.unselectedLabelText.visibility = View.VISIBLE
            binding.unselectedLabelText.text = selectionData?.label
            binding.valueText.setTextColor(ResourcesUtils.getColor(R.color.colorGrey80))
            return
        }
        val label = selectionData?.label
        val isResourceNotSelected = isResourceNotSelected()
        // With no value, the unselected label appears only without an error; once a value exists,
        // only the selected label shows.
        binding.unselectedLabelText.visibility =
            if (isResourceNotSelected && !needShowError()) View.VISIBLE else View.GONE
        binding.selectedLabelText.visibility =
            if (isResourceNotSelected) View.GONE else View.VISIBLE
        binding.unselectedLabelText.text = label
        binding.selectedLabelText.text = label
    }

    private fun setupValue() {
        val isResourceNotSelected = isResourceNotSelected()
        // The value view is hidden only when nothing is selected and there is no error. With an
        // error but no value, it shows the label text in place of a value.
        binding.valueText.visibility =
            if (isResourceNotSelected && !needShowError()) View.GONE else View.VISIBLE
        val value = if (isResourceNotSelected) {
            selectionData?.label
        } else {
            selectionData?.value
        }
        binding.valueText.text = value
    }

    private fun setupError() {
        // Visibility depends on a non-empty error; the text is copied even when the view is
        // hidden.
        binding.errorView.visibility =
            if (needShowError()) View.VISIBLE else View.GONE
        binding.errorText.text = selectionData?.error
    }

    private fun setupListener() {
        // Rows that cannot be changed have their click listener cleared, so a recycled row does
        // not keep its previous handler.
        if (!isChangeable()) {
            binding.root.setOnClickListener(null)
            return
        }
        binding.root.setOnClickListener {
            // Reads the item stored by the latest bind at click time; if item is null, the click
            // does nothing.
            val listItem = item ?: return@setOnClickListener
            listener?.onSelectionClicked(listItem)
        }
    }

    private fun isResourceNotSelected(): Boolean = selectionData?.value.isNullOrEmpty()

    private fun needShowError(): Boolean = !selectionData?.error.isNullOrEmpty()

    /**
     * Null data or a null flag counts as changeable.
     */
    private fun isChangeable(): Boolean = selectionData?.isChangeable ?: true

    /**
     * Null data or a null flag defaults to the changing label style.
     */
    private fun changeLabelStyle(): Boolean = selectionData?.changeLabelStyle ?: true

    interface SelectionViewHolderListener {

        fun onSelectionClicked(listItem: ListItem)
    }
}
