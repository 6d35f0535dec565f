/*
 * Keeps a code field at exactly CODE_MAX_LENGTH characters: the digits entered so far followed by
 * dash placeholders, with digits and placeholders drawn in two colors. beforeTextChanged saves the
 * prior text, onTextChanged works out where the cursor should land, and afterTextChanged rewrites
 * the whole text, then places the cursor and the color spans. Writes made by the watcher itself
 * set selfChange, so all three callbacks ignore them.
 */
package su.galrivex.cargoes.hansolofranchise.auth.utils

import android.text.Editable
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationResources

class CodeMoStyleFormattingTextWatcher(private val textInputEditText: TextInputEditText) :
    TextWatcher {

    private var cursorPosition = 0
    /**
     * True only inside setTextSafe, so the callbacks fired by its own replace return early instead
     * of recursing.
     */
    private var selfChange = false
    private var CODE_MAX_LENGTH = provideApplicationResources().getInteger(R.integer.smsCodeLength)
    private val colorBaseBlack =
        ResourcesCompat.getColor(textInputEditText.resources, R.color.colorGrey, null)
    private val colorPrimaryDark =
        ResourcesCompat.getColor(textInputEditText.resources, R.color.colorGrey40, null)
    private var charSequenceBefore = ""

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!selfChange && s != null) {
            charSequenceBefore = s.toString()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (!selfChange && s != null) {
            // Cursor goes just past the inserted text. With a length of 4, typing 3 into "12——" at
            // position 2 gives start 2, count 1, so the cursor lands at 3 and afterTextChanged
            // shows "123—".
            cursorPosition = start + count

            if (cursorPosition > CODE_MAX_LENGTH) {
                cursorPosition = CODE_MAX_LENGTH
            }

            // At the end of the field the cursor moves back to sit after the last digit. With a
            // length of 4, typing 5 at the end of "1———" gives 5, clamped to 4; the field holds
            // "1———5" with two digits, so the cursor becomes 2 and the field shows "15——".
            if (cursorPosition == CODE_MAX_LENGTH) {
                val filteredCode = s.replace("\\D".toRegex(), "")
                if (filteredCode.length != CODE_MAX_LENGTH) {
                    cursorPosition = filteredCode.length
                }
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (!selfChange && s != null) {
            val insertedCodeTrimmed = s.replace("\\D".toRegex(), "")
            val insertedCodeDigitsCount = insertedCodeTrimmed.length
            // More digits than the code can hold: the text saved in beforeTextChanged is put back.
            if (insertedCodeDigitsCount > CODE_MAX_LENGTH) {
                setTextSafe(s, charSequenceBefore)
                return
            } else {
                setTextSafe(s, insertedCodeTrimmed.padEnd(CODE_MAX_LENGTH, '—'))

                textInputEditText.setSelection(cursorPosition)
                // First span colors the digits; the second colors the dash placeholders up to
                // CODE_MAX_LENGTH.
                s.setSpan(
                    ForegroundColorSpan(colorBaseBlack),
                    0,
                    insertedCodeTrimmed.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                s.setSpan(
                    ForegroundColorSpan(colorPrimaryDark),
                    insertedCodeTrimmed.length,
                    CODE_MAX_LENGTH,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    private fun setTextSafe(s: Editable, text: String) {
        selfChange = true
        s.replace(0, s.length, text, 0, text.length)
        selfChange = false
    }
}
