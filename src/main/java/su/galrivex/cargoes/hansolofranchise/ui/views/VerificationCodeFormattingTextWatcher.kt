package su.galrivex.cargoes.hansolofranchise.ui.views

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.textfield.TextInputEditText
import su.galrivex.cargoes.hansolofranchise.auth.R

/**
 * Keeps the field at exactly codeLength characters, digits then placeholders: codeLength 4 with
 * "12" shows "12——".
 */
class VerificationCodeFormattingTextWatcher(
    private val textInputEditText: TextInputEditText,
    private val codeLength: Int,
    private val onTextChanged: (String) -> Unit,
) : TextWatcher {

    private companion object {
        /**
         * Not a digit, so the \D filter strips placeholders before each reformat.
         */
        const val PLACEHOLDER_CHAR = '—' // em dash
    }

    private val colorBaseBlack = ResourcesCompat.getColor(textInputEditText.resources, R.color.colorGrey, null)
    private val colorPrimaryDark = ResourcesCompat.getColor(textInputEditText.resources, R.color.colorGrey40, null)
    private var charSequenceBefore = ""
    private var cursorPosition = 0
    /**
     * The replace in setTextSafe fires this watcher again synchronously; while true, every
     * callback does nothing.
     */
    private var selfChange = false


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!selfChange && s != null) {
            // Snapshot used to roll back an edit that leaves too many digits.
            charSequenceBefore = s.toString()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (selfChange || s == null) return
        cursorPosition = start + count

        // Подправляем курсор, чтобы она случайно не ушел за пределы кода
        if (cursorPosition > codeLength) {
            cursorPosition = codeLength
        }

        // Typing at the end lands past the last slot, so the cursor is pulled back to after the
        // last digit: in "12——" with codeLength 4, typing at 4 gives 5, clamped to 4, then 3.
        if (cursorPosition == codeLength) {
            val result = s.replace(Regex("\\D"), "")

            // Если цифр меньше длины кода, ставим курсор сразу после последней цифры
            if (result.length != codeLength) {
                cursorPosition = result.length
            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (selfChange || s == null) return

        // Убираем все, кроме цифр
        var result: String = s.replace(Regex("\\D"), "")

        // Если цифр больше длины кода, возвращаем прежний текст
        if (result.length > codeLength) {
            // Rolled back without calling onTextChanged or moving the cursor.
            setTextSafe(s, charSequenceBefore)
            return
        }

        val digitsCount = result.length

        // Добавляем в конец все недостающие символы, чтобы длина всегда была = длине кода
        result = result.padEnd(codeLength, PLACEHOLDER_CHAR)
        setTextSafe(s, result)
        // The callback receives the padded text, placeholders included, not only the digits.
        onTextChanged(result)

        // Возвращаем курсор на нужную позицию
        textInputEditText.setSelection(cursorPosition.coerceAtLeast(0))

        // Подкрашиваем
        s.setSpan(ForegroundColorSpan(colorBaseBlack), 0, digitsCount, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // Placeholders get their own color; with every digit filled this range is empty.
        s.setSpan(
            ForegroundColorSpan(colorPrimaryDark),
            digitsCount,
            codeLength,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Заменяет текст, не запуская повторную обработку в слушателе
     */
    private fun setTextSafe(s: Editable, text: String) {
        selfChange = true
        s.replace(0, s.length, text, 0, text.length)
        selfChange = false
    }

}
