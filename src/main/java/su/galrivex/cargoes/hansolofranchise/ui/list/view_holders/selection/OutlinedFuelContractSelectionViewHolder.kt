/*
 * Shows an outlined selection field with a title, a caption or error, a hint, the chosen text and
 * colors that depend on state. bind first reads the item's OutlinedSelectionData and Settings, and
 * every later setup step reads those fields, so setDataFromListItem must run first. A disabled
 * field gets a grey card, dimmer text and no click handler. An error replaces the caption with red
 * text and thickens the outline.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.selection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.OutlinedFuelContractSelectionItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.selection.OutlinedSelectionData

class OutlinedFuelContractSelectionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(
    layoutInflater, parent, R.layout.outlined_fuel_contract_selection_item
) {

    private val binding = OutlinedFuelContractSelectionItemBinding.bind(itemView)

    /**
     * Kept as a constant state so that a fresh copy of the layout background can be restored when
     * a recycled row has no color in its settings. It is null if the layout defines no background.
     */
    private val defaultBackground = binding.root.background?.constantState

    /**
     * Reading this before setDataFromListItem has run throws UninitializedPropertyAccessException.
     */
    private lateinit var data: OutlinedSelectionData

    private var settings: Settings? = null

    fun bind(listItem: ListItem, listener: OutlinedFuelSelectionViewHolderListener?) {
        setDataFromListItem(listItem)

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
        // The background uses the color from the settings when one is given. Otherwise the view
        // gets back the background from its layout.
        val colorRes = settings?.backgroundColorRes
        if (colorRes != null) {
            binding.root.setBackgroundColor(ResourcesUtils.getColor(colorRes))
        } else {
            // newDrawable gives this row its own drawable instance instead of sharing one with
            // other views.
            binding.root.background = defaultBackground?.newDrawable(binding.root.resources)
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
        val strokeWidth: Int
        val strokeColor: Int

        // The width is in dp and is converted to pixels: 1 dp in grey normally, and 2 dp in red
        // when error text is present.
        if (data.error.isNullOrEmpty()) {
            strokeWidth = 1
            strokeColor = R.color.colorGrey40
        } else {
            strokeWidth = 2
            strokeColor = R.color.colorRed
        }

        binding.selectContainer.strokeWidth = ResourcesUtils.getPxByDp(strokeWidth)
        binding.selectContainer.strokeColor = ResourcesUtils.getColor(strokeColor)
    }

    private fun setupTitle() {
        binding.titleText.text = data.title
    }

    private fun setupSelectText() {
        val textColor = if (data.isEnabled) {
            R.color.colorGrey
        } else {
            R.color.colorGrey80
        }

        binding.selectText.setTextColor(
            ResourcesUtils.getColor(textColor)
        )

        binding.selectText.text = data.text
        // The hint and the select text exclude each other. With text, the select text shows and
        // setupHint hides the hint. With null or empty text, the reverse happens.
        binding.selectText.isVisible = !data.text.isNullOrEmpty()
    }

    private fun setupHint() {
        binding.hintText.text = data.hint
        binding.hintText.isVisible = data.text.isNullOrEmpty()
    }

    private fun setupCaption() {
        // Error text, when it is non-null, is shown in place of the caption.
        binding.captionText.text = data.error ?: data.caption

        val textColor = if (data.error.isNullOrEmpty()) {
            R.color.colorGrey80
        } else {
            R.color.colorRed
        }

        binding.captionText.setTextColor(
            ResourcesUtils.getColor(textColor)
        )
    }

    private fun setupListeners(
        listener: OutlinedFuelSelectionViewHolderListener?,
        listItem: ListItem,
    ) {

        // Clearing the handler matters because holders are recycled. A handler from an earlier
        // enabled bind would otherwise stay attached to a disabled row.
        if (!data.isEnabled) {
            binding.selectContainer.setOnClickListener(null)
            return
        }

        binding.selectContainer.setOnClickListener {
            listener?.onOutlinedFuelSelectionClicked(listItem)
        }
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // The cast throws ClassCastException for any other data type, so only items carrying
        // OutlinedSelectionData may be bound here.
        data = listItem.data as OutlinedSelectionData
        settings = listItem.settings
    }
    interface OutlinedFuelSelectionViewHolderListener {

        fun onOutlinedFuelSelectionClicked(listItem: ListItem)

    }
}
