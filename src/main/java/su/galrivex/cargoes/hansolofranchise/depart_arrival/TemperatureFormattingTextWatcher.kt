/*
 * Rewrites a temperature field after each edit so that positive whole numbers carry a leading plus
 * and a lone plus is cleared. Text that isn't a whole number, such as a lone minus, is left as
 * typed.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class TemperatureFormattingTextWatcher(
    private val textInputEditText: TextInputEditText
) : TextWatcher {
    /**
     * Set while this watcher edits the text itself, so the events fired by its own clear and
     * append are ignored.
     */
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null) return

        when {
            s.toString() == "+" -> setTextSafe("")

            // Example: "05" parses as 5 and becomes "+5", while "0" and "-3" are written back
            // unchanged.
            s.toString().toIntOrNull() != null -> {
                val temperature = s.toString().toInt()
                setTextSafe(temperature)
            }
        }
    }

    private fun setTextSafe(number: Int) {
        setTextSafe(if (number > 0) "+$number" else number.toString())
    }

    private fun setTextSafe(text: String) {
        selfChange = true
        val editable = textInputEditText.text
        editable?.clear()
        editable?.append(text)
        selfChange = false
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
