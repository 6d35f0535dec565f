/*
 * Limits an Android text field to a decimal number that uses a comma separator and has bounded
 * integer and fraction digit counts. filter builds the text the edit would produce, strips
 * whitespace, counts commas, and passes the result to formatIntegerDigits or formatDigits.
 * Returning null accepts the edit, "" rejects it, and any other string replaces the typed text.
 */
package su.galrivex.cargoes.hansolofranchise.core.utils

import android.text.InputFilter
import android.text.Spanned

class DecimalInputFilter(
    private val integerDigitsCount: Int = DEFAULT_INTEGER_DIGITS_COUNT,
    private val decimalDigitsCount: Int = DEFAULT_DECIMAL_DIGITS_COUNT

): InputFilter {

    companion object {
        private const val DEFAULT_INTEGER_DIGITS_COUNT = 13
        private const val DEFAULT_DECIMAL_DIGITS_COUNT = 2
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {

        if (dest == null) return null

        if (source?.toString() == " ") return ""

        // A deletion that starts at a space is replaced by a single space, so that space stays in
        // the field.
        if (source == "" && !dest.isBlank() && dest[dstart] == ' ')
            return " "

        // Blocks a zero typed at the start of a field that already holds text.
        if (source == "0" && !dest.isBlank() && dstart == 0)
            return ""

        // Dots are accepted as the separator but are inserted as commas.
        val newSource = source.toString().replace(".", ",")

        val newDest = StringBuilder(dest)

        val inputString = newDest.replace(dstart, dend, newSource).toString()
            .filterNot { it.isWhitespace() }

        val commasCount = inputString.count { it == ',' }

        // With two or more commas, such as "1,2,3", the edit is dropped.
        return when(commasCount) {
            0 -> formatIntegerDigits(inputString, newSource)
            1 -> formatDigits(inputString, newSource)
            else -> ""
        }
    }

    /**
     * With the defaults, "12,345" is rejected because its fraction has three digits. Typing ","
     * into an empty field inserts "0," through the prepended zero.
     */
    private fun formatDigits(inputString: String, formattedSource: String): String {
        val inputData = inputString.split(",")

        val integerPart = inputData[0].filter { it.isDigit() }
        val integerDigits = integerPart.length
        val decimalPart = inputData[1].filter { it.isDigit() }
        val decimalDigits = decimalPart.length

        val emptyIntegerDigits = integerDigits == 0
        val lessOrEqualsIntegerDigits = integerDigits <= integerDigitsCount
        val lessOrEqualsDecimalDigits = decimalDigits <= decimalDigitsCount

        return when {
            //preppend 0
            emptyIntegerDigits && lessOrEqualsDecimalDigits -> "0$formattedSource"

            lessOrEqualsIntegerDigits && lessOrEqualsDecimalDigits -> formattedSource

            else -> ""
        }
    }

    /**
     * Without a comma, only the integer limit applies, so a fourteenth digit is refused under the
     * default of 13.
     */
    private fun formatIntegerDigits(inputString: String, formattedSource: String): CharSequence? {
        val digits = inputString.filter { it.isDigit() }
        return if (digits.count() <= integerDigitsCount) formattedSource else ""
    }
}
