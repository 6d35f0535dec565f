/*
 * Wraps a cost input field so the caller gets formatted text back and can write values in without
 * losing the cursor. The field accepts input only through a DecimalInputFilter. doAfterTextChanged
 * installs a single TextWatcher that passes each edit, run through FormatUtils.formatInputCost, to
 * the caller. setValue detaches that watcher while it writes and reattaches it afterwards, so its
 * own write does not call the caller back. isTextWatcherActive is shared between the watcher and
 * the selection listener: the watcher sets it after an edit, removing the watcher clears it, and
 * while it is set the cursor is not moved off spaces.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details

import android.text.Editable
import android.text.TextWatcher

import su.galrivex.cargoes.hansolofranchise.core.utils.DecimalInputFilter
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ProposedCostInputViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.views.AdvancedTextInputEditText
import su.galrivex.cargoes.hansolofranchise.utils.removePadding

internal class ProposedCostInputView(private val binding: ProposedCostInputViewBinding) {

    /**
     * Set true by the watcher after each edit and reset only in removeTextChangedListener, so
     * cursor adjustment stays off from a user edit until the next setValue or doAfterTextChanged.
     */
    private var isTextWatcherActive = false
    private var textWatcher: TextWatcher? = null

    init {
        setupPaddings()
        setupDecimalFilter()
        setupSelectionChangeListener()
    }

    fun doOnFocusChanged(action: (Boolean) -> Unit) {
        binding.costEditText.setOnFocusChangeListener { _, hasFocus ->
            action(hasFocus)
        }
    }

    fun doAfterTextChanged(action: (String) -> Unit) {
        // Detaches any earlier watcher first, so repeated calls leave one watcher on the field and
        // textWatcher holds only the latest one.
        removeTextChangedListener()

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // Raised before the callback so that selection changes caused by this edit skip
                // the space-adjusting logic.
                isTextWatcherActive = true
                val inputCost = text?.toString() ?: ""
                val formattedValue = FormatUtils.formatInputCost(inputCost)
                action(formattedValue)
            }
        }

        binding.costEditText.addTextChangedListener(textWatcher)
    }

    fun doOnKeyboardHideButtonClicked(action: () -> Unit) {
        binding.costEditText.setKeyImeListener(object : AdvancedTextInputEditText.KeyImeListenerListener {
            override fun onHideKeyboardButtonClicked() {
                action()
            }
        })
    }

    fun requestFocus() {
        // Returns early when the field is already focused, so focusing again does not move the
        // cursor to the end.
        if (binding.costEditText.isFocused) {
            return
        }

        // Puts the cursor after the last character before focusing; null text gives position 0.
        binding.costEditText.setSelection(binding.costEditText.text?.length ?: 0)
        binding.costEditText.requestFocus()
    }

    fun setInputEnabled(isEnable: Boolean) {
        binding.costEditText.setDispatchKeyEventAvailable(isEnable)
    }

    fun setValue(value: String?) {
        removeTextChangedListener()

        // Computed before setText because it needs the old length and the old selection start.
        val selectionPosition = calculateSelectionPosition(value)

        // Text is replaced only when it differs, so an equal value leaves the field's content
        // unchanged and only the selection is set.
        if (binding.costEditText.text.toString() != value) {
            binding.costEditText.setText(value ?: "")
        }

        binding.costEditText.setSelection(selectionPosition)
        // Reattaches only if doAfterTextChanged has installed a watcher.
        textWatcher?.let { binding.costEditText.addTextChangedListener(it) }
    }

    fun setError(error: String?) {
        binding.costInput.error = error
    }

    /**
     * The watcher is not detached here, so the reformatted text also reaches the afterTextChanged
     * callback when one is attached; the cursor ends up after the last character.
     */
    fun formatDecimalPart() {
        val inputString = binding.costEditText.text?.toString()
        val formattedText = FormatUtils.formatInputCostWithDecimalPart(inputString)

        binding.costEditText.setText(formattedText)
        binding.costEditText.setSelection(formattedText.length)
    }

    private fun setupPaddings() {
        binding.costInput.removePadding()
    }

    // Shifts the cursor by the change in text length, falling back to 0 when out of range
    private fun calculateSelectionPosition(formattedValue: String?): Int {
        val oldSelectionPosition = binding.costEditText.selectionStart
        val oldValueLength = binding.costEditText.text?.length ?: 0
        val newValueLength = formattedValue?.length ?: 0

        // Example: "1 000" with the cursor at 5 becoming "10 000" gives 5 + (6 - 5) = 6, keeping
        // the cursor at the end.
        val selectionPosition = when {
            oldValueLength < newValueLength -> oldSelectionPosition + (newValueLength - oldValueLength)
            oldValueLength > newValueLength -> oldSelectionPosition - (oldValueLength - newValueLength)
            else -> oldSelectionPosition
        }

        // Example: length 6 with the cursor at 0 shrinking to length 5 gives -1, which is outside
        // 0..5, so 0 is returned.
        return if (selectionPosition in 0..newValueLength) {
            selectionPosition
        } else {
            0
        }
    }

    private fun removeTextChangedListener() {
        isTextWatcherActive = false
        binding.costEditText.removeTextChangedListener(textWatcher)
    }

    private fun setupSelectionChangeListener() {
        binding.costEditText.setSelectionChangeListener(object: AdvancedTextInputEditText.SelectionChangeListener {

            override fun onSelectionChanged(startSelectionIndex: Int, endSelectionIndex: Int) {
                // Skipped while the flag is set, so edits coming from the watcher do not move the
                // cursor.
                if (isTextWatcherActive) {
                    return
                }

                // Moves the cursor in front of a space it was placed right after
                if (startSelectionIndex == endSelectionIndex) {
                    // Example: in "1 000" with the cursor at 2, index 1 holds a space, so the
                    // cursor moves to 1; ranged selections are not touched.
                    val prevIndex = startSelectionIndex - 1
                    val prevElement = binding.costEditText.text?.getOrNull(prevIndex)
                    if (prevElement?.toString() == " ") {
                        binding.costEditText.setSelection(prevIndex)
                    }
                }
            }
        })
    }

    private fun setupDecimalFilter() {
        // Replaces any filters set on the field, leaving DecimalInputFilter as the only one.
        binding.costEditText.filters = arrayOf(DecimalInputFilter())
    }
}
