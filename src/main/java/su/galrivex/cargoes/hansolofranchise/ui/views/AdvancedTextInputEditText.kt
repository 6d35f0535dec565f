/*
 * A TextInputEditText that lets its owner react to the back key before the keyboard handles it,
 * watch cursor and selection moves, and switch off key event handling altogether. Both listeners
 * are optional fields set from outside. When a field is null the parent's behaviour applies,
 * except that the release of back is always consumed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class AdvancedTextInputEditText(
    context: Context,
    attributeSet: AttributeSet
) : TextInputEditText(context, attributeSet) {

    interface KeyImeListenerListener {
        fun onHideKeyboardButtonClicked()
    }

    interface SelectionChangeListener {
        fun onSelectionChanged(startSelectionIndex: Int, endSelectionIndex: Int)
    }

    private var keyImeListener: KeyImeListenerListener? = null
    private var selectionChangeListener: SelectionChangeListener? = null
    private var isDispatchKeyEventAvailable = true

    /**
     * Disable addition symbols from phone keyboard
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // When switched off, the event never reaches the parent, so no keys are typed or handled,
        // and false reports it as not consumed.
        if (!isDispatchKeyEventAvailable) return false
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the release of back is caught; the press and every other key go to the parent
        // unchanged.
        return if (event?.action == KeyEvent.ACTION_UP
                   && keyCode == KeyEvent.KEYCODE_BACK
        ) {
            keyImeListener?.onHideKeyboardButtonClicked()
            true
        } else {
            super.onKeyPreIme(keyCode, event)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The listener call yields Unit, never null, so the parent's handler runs only when no
        // listener is set.
        selectionChangeListener?.onSelectionChanged(startSelectionIndex = selStart, endSelectionIndex = selEnd)
            ?: super.onSelectionChanged(selStart, selEnd)
    }

    fun setKeyImeListener(listener: KeyImeListenerListener) {
        keyImeListener = listener
    }

    fun setSelectionChangeListener(listener: SelectionChangeListener?) {
        selectionChangeListener = listener
    }

    fun setDispatchKeyEventAvailable(isAvailable: Boolean) {
        isDispatchKeyEventAvailable = isAvailable
    }
}
