/*
 * Shows a sum being typed in a Compose text field. Input that fromInputToDoubleOrNull accepts is
 * reformatted by FormatUtils.formatInputCost, and other input is shown as typed; either is drawn
 * gray and followed by a lighter " ₽" suffix. The raw text stays the field's value. CustomOffset
 * translates cursor positions between raw and displayed text and keeps the cursor before the
 * two-character suffix.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import android.util.Log

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils

import ui.theme.colors

class TransactionSumTransformation : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        Log.d("CORUTINE_UTILS", "filter: $text")
        val styledAnnotatedString = buildAnnotatedStringWithColors(text.text)
        return TransformedText(
            text = styledAnnotatedString,
            offsetMapping = CustomOffset(
                styledAnnotatedString.text,
                text.text
            )
        )
    }

    private fun buildAnnotatedStringWithColors(text: String): AnnotatedString {
        val transformedText = if (text.fromInputToDoubleOrNull() == null) {
            text
        } else {
            FormatUtils.formatInputCost(text)
        }

        return buildAnnotatedString {
            withStyle(
                style = SpanStyle(
                    color = colors.primary.gray,
                )
            ) {
                append(transformedText)
            }
            withStyle(
                style = SpanStyle(
                    color = colors.primary.gray40,
                )
            ) {
                append(" ₽")
            }
        }
    }

    private class CustomOffset(
        private val transformedText: String,
        private val text: String
    ) : OffsetMapping {
        /**
         * Text of at most three characters maps unchanged. Otherwise the groups for the integer
         * part are counted as (digits before the comma − 1) / 3, and the groups still left after
         * the offset are subtracted. For "12345", offset 3 leaves "45", giving 3 + (1 − 0) = 4,
         * and offset 2 leaves "345", so it stays 2. Offsets at or past the comma get the full
         * shift. The result is clamped to 0..transformedText.length − 2.
         */
        override fun originalToTransformed(offset: Int): Int {
            if (text.length <= 3) return offset
            val firstDot = text.indexOf(',')
            val whiteSpaceIndex = if ((firstDot) > 0) firstDot else text.length
            val difference = (whiteSpaceIndex - 1) / 3
            val numberBeforeWhiteSpace = if (firstDot == -1) {
                text.substring(offset)
            } else if (offset >= whiteSpaceIndex) {
                text.substring(offset, offset)
            } else {
                text.substring(offset, whiteSpaceIndex)
            }
            val result = offset + (difference - (numberBeforeWhiteSpace.length / 3))
            return (transformedText.length - 2).takeIf { it < result } ?: result.takeIf { !(it < 0) }
            ?: 0
        }

        /**
         * Counts the digits and commas among the first offset displayed characters and skips
         * everything else, including the suffix. If those characters read "1 23", the original
         * offset is 3. A display of two characters or fewer maps to 0.
         */
        override fun transformedToOriginal(offset: Int): Int {
            if (transformedText.length <= 2) return 0
            val neededChars = transformedText.take(offset)
            return StringBuilder().apply {
                neededChars.forEach {
                    if (it.isDigit() || it == ',') {
                        append(it)
                    }
                }
            }.toString().length
        }
    }
}
