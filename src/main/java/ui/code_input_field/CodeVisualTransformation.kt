/*
 * Renders the typed code followed by gray maskChar placeholders up to maxLength, and pins the
 * cursor after the typed characters.
 */
package ui.code_input_field

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.withStyle

import ui.theme.colors

class CodeVisualTransformation(
    private val maxLength: Int,
    private val maskChar: Char
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Trimming keeps maxLength minus the trimmed length at zero or above, as repeat below
        // requires.
        val trimmedText = if (text.length > maxLength) text.take(maxLength) else text
        val textStyle = text.spanStyles.firstOrNull()?.item ?: SpanStyle()

        val builder = AnnotatedString.Builder().apply {
            append(trimmedText)

            withStyle(textStyle.copy(color = colors.primary.gray40)) {
                // With maxLength 4, text "12" and the default mask, this appends "——" to give
                // "12——"; a full code appends nothing.
                val maskedText = maskChar.toString().repeat(maxLength - trimmedText.length)
                append(maskedText)
            }
        }

        return TransformedText(builder.toAnnotatedString(), CodeOffsetMapper(trimmedText.length))
    }

    // Keeps the cursor after the last entered character.
    private class CodeOffsetMapper(val length: Int) : OffsetMapping {
        /**
         * Both directions map to the typed length, so for "12" shown as "12——" every offset
         * becomes 2.
         */
        override fun originalToTransformed(offset: Int) = length
        override fun transformedToOriginal(offset: Int) = length
    }
}
