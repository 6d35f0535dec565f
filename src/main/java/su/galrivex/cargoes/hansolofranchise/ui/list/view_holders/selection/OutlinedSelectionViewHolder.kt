/*
 * Renders one list row as an outlined selection card, taking its content from the
 * OutlinedSelectionData and Settings carried by a ListItem. bind stores the data and settings
 * first, then runs the setup steps, each of which reads only those two fields. Because view
 * holders are reused, every step sets its view property in both branches (shown or gone, colour,
 * click listener set or cleared), so nothing from the previously bound item is left behind. A
 * non-empty error drives three things together: a thicker red outline, red caption colour, and the
 * error text replacing the caption.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.OutlinedSelectionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.OutlinedSelectionData

class OutlinedSelectionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.outlined_selection_item) {

    /**
     * Binds to the view that BaseViewHolder inflated from outlined_selection_item.
     */
    private val binding: OutlinedSelectionItemBinding = OutlinedSelectionItemBinding.bind(itemView)

    private lateinit var data: OutlinedSelectionData

    private var settings: Settings? = null

    /**
     * Captured once at construction from the layout's own background (null if it has none), so
     * setupBackground can build a fresh drawable from it after an earlier bind replaced the
     * background with a colour.
     */
    private val defaultBackground = binding.root.background?.constantState

    fun bind(
        listItem: ListItem,
        listener: OutlinedSelectionViewHolderListener?
    ) {
        // Must run first: data is lateinit, and every later step reads data or settings.
        setDataFromListItem(listItem)
        setupPadding()
        setupEnabled()
        setupCaption()
        setupHint()
        setupSelectText()
        setupTitle()
        setupSelectOutline()
        setupListeners(listener, listItem)
        setupBackground()
    }

    private fun setupBackground() {
        // Applied only when settings give a colour; otherwise the layout's original background is
        // restored.
        settings?.backgroundColorRes?.let {
            binding.root.setBackgroundColor(ResourcesUtils.getColor(it))
        } ?: run { binding.root.background = defaultBackground?.newDrawable() }
    }

    private fun setupPadding() {
        // Only the top padding comes from settings; left, right and bottom keep their current
        // values. For example, marginTopInDp = 8 gives getPxByDp(8) on top, and a missing value
        // gives 0.
        val paddingTop = settings?.marginTopInDp ?: 0
        with(binding.root) {
            setPadding(
                paddingLeft,
                ResourcesUtils.getPxByDp(paddingTop),
                paddingRight,
                paddingBottom
            )
        }
    }

    private fun setupEnabled() {
        val colorRes = if (data.isEnabled) {
            R.color.colorWhite
        } else {
            R.color.colorGrey16
        }
        binding.selectContainer.setCardBackgroundColor(ResourcesUtils.getColor(colorRes))
    }

    private fun setupSelectOutline() {
        // An empty error string counts as no error: "" gives the 1 dp grey stroke, while
        // "Required" gives the 2 dp red stroke.
        val (strokeWidthInDp, strokeColorRes) = if (!data.error.isNullOrEmpty()) {
            Pair(2, R.color.colorRed)
        } else {
            Pair(1, R.color.colorGrey40)
        }
        with(binding.selectContainer) {
            strokeWidth = ResourcesUtils.getPxByDp(strokeWidthInDp)
            setStrokeColor(ResourcesUtils.getColor(strokeColorRes))
        }
    }

    private fun setupTitle() {
        binding.titleText.text = data.title
    }

    private fun setupSelectText() {
        val textColorRes = if (data.isEnabled) {
            R.color.colorGrey
        } else {
            R.color.colorGrey80
        }
        binding.selectText.setTextColor(ResourcesUtils.getColor(textColorRes))
        binding.selectText.text = data.text
        // Shown only when there is text, which is the opposite of the hint's rule, so exactly one
        // of the two is visible.
        binding.selectText.visibility = if (!data.text.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupHint() {
        binding.hintText.text = data.hint
        // The hint is only shown while no text is selected
        binding.hintText.visibility = if (data.text.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    private fun setupCaption() {
        // A non-null error wins over the caption; the caption is used only when error is null.
        val text = data.error ?: data.caption
        binding.captionText.text = text
        binding.captionText.visibility = if (!text.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Colour follows the same empty-means-no-error rule as the outline.
        val colorRes = if (data.error.isNullOrEmpty()) {
            R.color.colorGrey80
        } else {
            R.color.colorRed
        }
        binding.captionText.setTextColor(ResourcesUtils.getColor(colorRes))
    }

    private fun setupListeners(
        listener: OutlinedSelectionViewHolderListener?,
        listItem: ListItem
    ) {
        // Clearing the listener makes a recycled row that is now disabled stop reporting clicks
        // for the item it showed before.
        if (!data.isEnabled) {
            binding.selectContainer.setOnClickListener(null)
            return
        }
        // The lambda captures the listItem of this bind call, so a click reports the item
        // currently shown.
        binding.selectContainer.setOnClickListener {
            listener?.onOutlinedSelectionClicked(listItem)
        }
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // Precondition: listItem.data must be OutlinedSelectionData; otherwise this hard cast
        // throws ClassCastException.
        data = listItem.data as OutlinedSelectionData
        settings = listItem.settings
    }

    interface OutlinedSelectionViewHolderListener {

        fun onOutlinedSelectionClicked(listItem: ListItem)
    }
}
