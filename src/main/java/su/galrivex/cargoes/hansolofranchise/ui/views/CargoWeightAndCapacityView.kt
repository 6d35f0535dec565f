/*
 * Binds four text fields for cargo weight and volume "from/to" ranges, then reports clamped
 * numeric values to the caller through constructor callbacks. The caller must run initViews before
 * setupCargoEditTextListeners, because every method reaches the fields through safe calls and does
 * nothing while they are null. When a field loses focus, both fields of its pair are read, parsed
 * with comma or dot, clamped to the companion range and passed to the pair's change callback.
 * Clear icons appear only while a field has text, and clicking one empties the field and invokes
 * the matching reset callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern
import su.galrivex.cargoes.hansolofranchise.utils.format

/**
 * The four reset lambdas are the only callbacks fired by the clear icons. Clearing a field does
 * not run the change callbacks.
 */
class CargoWeightAndCapacityView(
    private val onCargoWeightChanged: (fromValue: Double?, toValue: Double?) -> Unit,
    private val onCargoCapacityChanged: (fromValue: Double?, toValue: Double?) -> Unit,
    private val resetCargoWeightFrom: () -> Unit,
    private val resetCargoWeightTo: () -> Unit,
    private val resetCargoCapacityFrom: () -> Unit,
    private val resetCargoCapacityTo: () -> Unit
) {
    /**
     * Each pair below couples a TextInputLayout, which owns the end icon, with its inner edit
     * text, which holds the value.
     */
    private var fromWeight: TextInputLayout? = null
    private var fromWeightEditText: TextInputEditText? = null
    private var toWeight: TextInputLayout? = null
    private var toWeightEditText: TextInputEditText? = null

    private var fromVolume: TextInputLayout? = null
    private var fromVolumeEditText: TextInputEditText? = null
    private var toVolume: TextInputLayout? = null
    private var toVolumeEditText: TextInputEditText? = null

    fun initViews(
        fromWeight: TextInputLayout,
        fromWeightEditText: TextInputEditText,
        toWeight: TextInputLayout,
        toWeightEditText: TextInputEditText,
        fromVolume: TextInputLayout,
        fromVolumeEditText: TextInputEditText,
        toVolume: TextInputLayout,
        toVolumeEditText: TextInputEditText
    ) {
        this.fromWeight = fromWeight
        this.fromWeightEditText = fromWeightEditText
        this.toWeight = toWeight
        this.toWeightEditText = toWeightEditText
        this.fromVolume = fromVolume
        this.fromVolumeEditText = fromVolumeEditText
        this.toVolume = toVolume
        this.toVolumeEditText = toVolumeEditText
    }

    /**
     * Dropping focus from a focused field fires its focus listener, so this can push the current
     * weight or volume pair to the change callbacks.
     */
    fun clearFocus() {
        fromWeightEditText?.clearFocus()
        toWeightEditText?.clearFocus()
        fromVolumeEditText?.clearFocus()
        toVolumeEditText?.clearFocus()
    }

    /**
     * A null value writes an empty string. setText also runs the TextWatchers, so end icon
     * visibility follows the new text. On the weight fields, the text must also fit the
     * DecimalFilter pattern.
     */
    fun setCargoWeightAndCapacityValues(
        cargoWeightFrom: Double?,
        cargoWeightTo: Double?,
        capacityFrom: Double?,
        capacityTo: Double?
    ) {
        fromWeightEditText?.setText(
            cargoWeightFrom?.format(DIGITS) ?: ""
        )
        toWeightEditText?.setText(
            cargoWeightTo?.format(DIGITS) ?: ""
        )
        fromVolumeEditText?.setText(
            capacityFrom?.format(DIGITS) ?: ""
        )
        toVolumeEditText?.setText(
            capacityTo?.format(DIGITS) ?: ""
        )
    }

    /**
     * Call once after initViews. Each call adds another set of TextWatchers.
     */
    fun setupCargoEditTextListeners() {
        // The same filter array is shared by the two weight fields. The volume fields are given no
        // filter here.
        val filters = arrayOf(DecimalFilter())
        fromWeightEditText?.filters = filters
        toWeightEditText?.filters = filters

        // The icons start hidden and are shown by the TextWatchers below once text exists.
        fromWeight?.isEndIconVisible = false
        toWeight?.isEndIconVisible = false
        fromVolume?.isEndIconVisible = false
        toVolume?.isEndIconVisible = false

        fromWeight?.setEndIconOnClickListener {
            fromWeightEditText?.text?.clear()
            resetCargoWeightFrom.invoke()
        }
        toWeight?.setEndIconOnClickListener {
            toWeightEditText?.text?.clear()
            resetCargoWeightTo.invoke()
        }
        fromVolume?.setEndIconOnClickListener {
            fromVolumeEditText?.text?.clear()
            resetCargoCapacityFrom.invoke()
        }
        toVolume?.setEndIconOnClickListener {
            toVolumeEditText?.text?.clear()
            resetCargoCapacityTo.invoke()
        }

        // Both fields of a pair share one listener factory, so leaving either field reports the
        // whole range.
        fromWeightEditText?.onFocusChangeListener = checkFocusableEditCargoWeight()
        toWeightEditText?.onFocusChangeListener = checkFocusableEditCargoWeight()
        fromVolumeEditText?.onFocusChangeListener = checkFocusableEditCargoVolume()
        toVolumeEditText?.onFocusChangeListener = checkFocusableEditCargoVolume()

        fromWeightEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            // Clearing the text through the end icon lands here with empty text, which hides the
            // icon again.
            override fun afterTextChanged(s: Editable?) {
                fromWeight?.isEndIconVisible = s?.isNotEmpty() == true
            }
        })
        toWeightEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toWeight?.isEndIconVisible = s?.isNotEmpty() == true
            }
        })
        fromVolumeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                fromVolume?.isEndIconVisible = s?.isNotEmpty() == true
            }
        })
        toVolumeEditText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                toVolume?.isEndIconVisible = s?.isNotEmpty() == true
            }
        })
    }

    /**
     * The callback fires only on focus loss. Each value is null when its field is empty or
     * unparsable, and is otherwise clamped. For example, "30" gives 24.0 and "0,1" gives 0.2.
     */
    private fun checkFocusableEditCargoWeight(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, focused ->
            if (!focused) {
                val newFromWeight = fromWeightEditText?.text.convertTextToCargoWeight()
                val newToWeight = toWeightEditText?.text.convertTextToCargoWeight()
                onCargoWeightChanged.invoke(newFromWeight, newToWeight)
            }
        }
    }

    /**
     * Uses the volume range. For example, "2" becomes 4.0 and "150" becomes 120.0.
     */
    private fun checkFocusableEditCargoVolume(): View.OnFocusChangeListener {
        return View.OnFocusChangeListener { _, focused ->
            if (!focused) {
                val newFromVolume = fromVolumeEditText?.text.convertTextToCargoCapacity()
                val newToVolume = toVolumeEditText?.text.convertTextToCargoCapacity()
                onCargoCapacityChanged.invoke(newFromVolume, newToVolume)
            }
        }
    }

    /**
     * A null receiver turns into the text "null", so it parses to null just as empty text does.
     * The comma is replaced so that "1,5" parses as 1.5.
     */
    private fun Editable?.convertTextToDecimal() = toString().replace(CHAR_COMMA, CHAR_DOT).toDoubleOrNull()

    /**
     * A null parse result skips the let block and stays null. Clamping only applies to real
     * numbers.
     */
    private fun Editable?.convertTextToCargoWeight() = convertTextToDecimal()?.let { decimal ->
        if (decimal < MIN_CARGO_WEIGHT) MIN_CARGO_WEIGHT
        else if (decimal > MAX_CARGO_WEIGHT) MAX_CARGO_WEIGHT
        else decimal
    }

    private fun Editable?.convertTextToCargoCapacity() = convertTextToDecimal()?.let { decimal ->
        if (decimal < MIN_CARGO_VOLUME) MIN_CARGO_VOLUME
        else if (decimal > MAX_CARGO_VOLUME) MAX_CARGO_VOLUME
        else decimal
    }

    /**
     * Checks the text the edit would produce, not just the inserted characters. Returning null
     * keeps the edit, and returning "" drops the inserted source.
     */
    private class DecimalFilter : InputFilter {
        private val pattern: Pattern = Pattern.compile("^\\d{0,2}([.,](\\d{0,2})?)?$") // Только цифры и одна точка или запятая

        override fun filter(
            source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
        ): CharSequence? {
            // Builds the result as the text before dstart, plus the new characters, plus the text
            // after dend. For example, typing "5" into "1." at the end gives "1.5".
            val input = (dest?.subSequence(0, dstart)?.toString() ?: "") +
                    (source?.subSequence(start, end)?.toString() ?: "") +
                    (dest?.subSequence(dend, dest.length)?.toString() ?: "")

            // Запрещаем начинать ввод с запятой или точки
            if (input.firstOrNull().toString() == CHAR_COMMA || input.firstOrNull().toString() == CHAR_DOT) {
                return "" // Запрещаем ввод
            }

            // Allows at most two integer digits and two fraction digits: "12,34" passes, while
            // "123" and "1.234" are refused.
            return if (pattern.matcher(input).matches()) null else "" // Разрешаем или запрещаем ввод
        }
    }

    private companion object {
        const val CHAR_COMMA = ","
        const val CHAR_DOT = "."
        /**
         * Weights are clamped to 0.2–24.0 and volumes to 4.0–120.0 when focus is lost.
         */
        const val MIN_CARGO_WEIGHT = 0.2
        const val MAX_CARGO_WEIGHT = 24.0
        const val MIN_CARGO_VOLUME = 4.0
        const val MAX_CARGO_VOLUME = 120.0
        /**
         * This is the precision passed to format when values are written back into the fields.
         */
        const val DIGITS = 2
    }
}
