/*
 * Wraps a message field and its input layout. It limits text length, keeps scrolling parents from
 * taking touches on the field, and applies the enabled or disabled colours. The textWatcher field
 * is shared by doAfterTextChanged and setText. Both detach it first, and setText reattaches it
 * after the edit, so text set from code never reaches the registered action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.utils.removePadding
import su.galrivex.cargoes.hansolofranchise.utils.setTextColorResource

class MessageInputView(
    private val messageInputLayout: TextInputLayout,
    private val messageEditText: EditText,
    private val maximumMessageLength: Int = MAXIMUM_MESSAGE_LENGTH
) {
    private companion object {
        const val MAXIMUM_MESSAGE_LENGTH = 255
    }

    /**
     * Holds at most one watcher; each call to doAfterTextChanged replaces it.
     */
    private var textWatcher: TextWatcher? = null

    init {
        setupMaximumMessageLength()
        disallowInterceptTouchEvent()
    }

    fun doAfterTextChanged(action: (value: String) -> Unit) {
        // Detaching the old watcher stops repeated registrations from stacking callbacks.
        removeTextChangedListener()

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
                // Not implemented
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Not implemented
            }

            override fun afterTextChanged(text: Editable?) {
                // A null Editable is passed on as an empty string.
                action(text?.toString() ?: "")
            }
        }

        textWatcher?.let { messageEditText.addTextChangedListener(it) }
    }

    fun setError(error: String?) {
        messageInputLayout.error = error
    }

    fun setText(text: String?) {
        // Detached so the programmatic edit below does not call the action back.
        removeTextChangedListener()

        messageEditText.text.run {
            // Equal text leaves the field untouched; a null text against empty content still
            // differs ("" != null), so the field is cleared and "" appended.
            if (toString() != text) {
                this?.clear()
                this?.append(text ?: "")
            }
        }

        // Reattached only if doAfterTextChanged has registered one.
        textWatcher?.let { messageEditText.addTextChangedListener(it) }
    }

    fun setupEnabled(isEnabled: Boolean) {
        val (fillColor, textColor) = if (isEnabled) {
            Pair(R.color.colorWhite, R.color.colorGrey)
        } else {
            Pair(R.color.colorGrey16, R.color.colorGrey80)
        }

        with(messageInputLayout) {
            removePadding()
            setBoxBackgroundColorResource(fillColor)
        }

        with(messageEditText) {
            setTextColorResource(textColor)
            this.isEnabled = isEnabled
        }
    }

    private fun removeTextChangedListener() {
        messageEditText.run {
            removeTextChangedListener(textWatcher)
        }
    }

    private fun setupMaximumMessageLength() {
        val maximumMessageLengthFilter = InputFilter.LengthFilter(maximumMessageLength)

        // Assigning the array replaces any filters already on the field, leaving only this length
        // cap.
        messageEditText.filters = arrayOf(maximumMessageLengthFilter)
    }

    private fun disallowInterceptTouchEvent() {
        // Each touch asks the parent not to intercept, so a scrolling container does not take the
        // gesture from the field; returning false lets the field handle the touch as usual.
        messageEditText.setOnTouchListener { v, _ ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }
}
