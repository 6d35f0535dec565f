/*
 * Binds a FuelContractCostData list item to a cost input field. It shows the cost with space
 * thousand separators and passes edits and focus changes to an optional listener. bind must run
 * before any callback, because it sets the lateinit data. It fills the text, length filter, hint,
 * caption, error and paddings, and attaches the selection, focus and keyboard listeners last. The
 * holder reformats the text only when bind runs, so typed text reaches the listener as it stands.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CargoFuelAfterLoadingItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.FuelContractCostData
import su.galrivex.cargoes.hansolofranchise.ui.views.AdvancedTextInputEditText
import su.galrivex.cargoes.hansolofranchise.utils.removePadding

class FuelAfterLoadingInputViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater, parent, R.layout.cargo_fuel_after_loading_item
),
    TextWatcher, AdvancedTextInputEditText.SelectionChangeListener,
    View.OnFocusChangeListener, AdvancedTextInputEditText.KeyImeListenerListener {

    val binding = CargoFuelAfterLoadingItemBinding.bind(itemView)

    /**
     * Captured at construction, before any bind replaces the filters.
     */
    private val defaultFilters: Array<InputFilter> = binding.costEditText.filters

    /**
     * Replaced on each bind. When bind gets no listener, text and focus callbacks are dropped.
     */
    private var listener: InputCostViewHolderListener? = null

    private lateinit var data: FuelContractCostData
    private var settings: Settings? = null

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // After any edit, the separator skipping in onSelectionChanged stays off until the next
        // bind attaches it again.
        binding.costEditText.setSelectionChangeListener(null)
    }

    override fun afterTextChanged(s: Editable?) {
        val str = s.toString()
        // The text still holds its space separators, so the listener must parse it.
        listener?.onTexChanged(str)
    }

    // Keeps the cursor from standing right after a thousands separator
    override fun onSelectionChanged(startSelectionIndex: Int, endSelectionIndex: Int) {
        if (startSelectionIndex == endSelectionIndex) {
            // For example, with "12 500" and the cursor at 3, the char at 2 is a space, so the
            // cursor moves to 2.
            val position = startSelectionIndex - 1
            val char =
                binding.costEditText.text?.getOrNull(position)?.toString()
            if (char == " ") {
                binding.costEditText.setSelection(position)
            }
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        listener?.onFocusChange(hasFocus)
    }

    override fun onHideKeyboardButtonClicked() {
        // Clearing focus fires onFocusChange with false, which is forwarded to the listener.
        binding.costEditText.clearFocus()
    }

    fun bind(listItem: ListItem, listener: InputCostViewHolderListener? = null) {
        this.settings = listItem.settings
        this.listener = listener
        // Must come first, since every later step reads data or settings.
        setDataFromListItem(listItem)
        showValue()
        setupBackground()
        setupPadding()
        setupHint()
        showDescription()
        showError()
        setupPaddings()
        // Runs on every bind, so it restores the selection listener that onTextChanged removes.
        setupSelectionListener()
    }

    private fun setupSelectionListener() {
        binding.costEditText.setSelectionChangeListener(this)
        binding.costEditText.onFocusChangeListener = this
        binding.costEditText.setKeyImeListener(this)
    }

    private fun setupBackground() {
        binding.costTextInput.setBoxBackgroundColor(ResourcesUtils.getColor(R.color.colorWhite))
    }

    private fun showValue() {
        formatValue(data.cost)
    }

    private fun formatValue(value: Int?) {
        // Detached so setText is not reported to the listener as an edit and does not switch off
        // separator skipping.
        binding.costEditText.removeTextChangedListener(this)
        val str = FormatUtils.formatNumberWithSpaceThousandSeparator(value)
        // When costMaxLength is null, the field gets back the filters it had when the holder was
        // created, so a length set by an earlier bind of this holder does not carry over.
        binding.costEditText.filters = data.costMaxLength?.let {
            arrayOf<InputFilter>(InputFilter.LengthFilter(it))
        } ?: defaultFilters
        // Computed before setText, because it reads the old cursor and the old text length.
        val position = calculateSelectionPosition(str)
        binding.costEditText.setText(str)
        try {
            // The length filter can cut the text shorter than position, and then setSelection
            // throws. The exception is ignored and the cursor stays where setText put it.
            binding.costEditText.setSelection(position)
        } catch (e: Exception) {
        }
        binding.costEditText.addTextChangedListener(this)
    }

    // Shifts the cursor by the change in text length, falling back to 0 when out of range
    private fun calculateSelectionPosition(value: String?): Int {
        var position = binding.costEditText.selectionStart
        val oldLength = binding.costEditText.text?.length ?: 0
        val newLength = value?.length ?: 0
        // For example, old "1000" with the cursor at 4 and new "10 000" gives 4 + 2 = 6. Old "100
        // 000" with the cursor at 2 and new "5" gives 2 - 6 = -4, which is reset to 0.
        if (oldLength < newLength) {
            position += newLength - oldLength
        } else if (oldLength > newLength) {
            position -= oldLength - newLength
        }
        if (position < 0 || position > newLength) {
            position = 0
        }
        return position
    }

    private fun setupPadding() {
        binding.costTextInput.removePadding()
        // Falls back to 0dp when there are no settings or no top margin. The bottom padding uses
        // the same constant.
        val paddingTop = settings?.marginTopInDp ?: DEFAULT_BOTTOM_PADDING_IN_DP
        binding.root.setPadding(
            binding.root.paddingLeft,
            ResourcesUtils.getPxByDp(paddingTop),
            binding.root.paddingRight,
            binding.root.paddingBottom
        )
    }

    private fun showError() {
        binding.costTextInput.error = data.error
    }

    private fun showDescription() {
        binding.costTextInput.helperText = data.caption
    }

    private fun setupHint() {
        binding.costEditText.hint = ResourcesUtils.getString(R.string.hint_empty_cost)
    }

    private fun setDataFromListItem(listItem: ListItem) {
        // Throws ClassCastException if the item carries any other data type.
        this.data = listItem.data as FuelContractCostData
        this.settings = listItem.settings
    }

    private fun setupPaddings() {
        val paddingBottom = settings?.marginBottomInDp ?: DEFAULT_BOTTOM_PADDING_IN_DP
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            ResourcesUtils.getPxByDp(paddingBottom)
        )
    }

    /**
     * Implemented by the owner of the list. It receives the text after every edit and every focus
     * change.
     */
    interface InputCostViewHolderListener {
        fun onTexChanged(cost: String)
        fun onFocusChange(hasFocus: Boolean)
    }

    private companion object {
        /**
         * Serves as the fallback for both the top and the bottom padding.
         */
        const val DEFAULT_BOTTOM_PADDING_IN_DP = 0
    }
}
