/*
 * Formats raw input for display by placing it into the placeholder slots of a mask, with an
 * optional prefix in front, and maps cursor offsets between raw and displayed text. filter walks
 * the mask and copies literal characters until each slot receives one input character. The offset
 * mapper recomputes the same positions from the mask alone, so both must treat the same character
 * as the placeholder.
 */
package ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class MaskVisualTransformation(
    val mask: String,
    val maskNumber: Char,
    val prefix: String? = null
) : VisualTransformation {

    /**
     * This is the number of placeholder slots, and input beyond it is dropped; for example, "(##)
     * ##" with '#' gives 4.
     */
    private val maxLength = mask.count { it == maskNumber }

    override fun filter(text: AnnotatedString): TransformedText {

        var out = ""
        var maskIndex = 0
        // Literals after the last filled slot are not appended, so "123" with mask "(##) ##"
        // becomes "(12) 3".
        text.take(maxLength).forEach { char ->
            while (mask[maskIndex] != maskNumber) {
                out += mask[maskIndex]
                maskIndex++
            }
            out += char
            maskIndex++
        }

        return TransformedText(AnnotatedString((prefix ?: "") + out), MaskOffsetMapper(prefix, mask, maskNumber))
    }

    private class MaskOffsetMapper(
        val prefix: String?,
        val mask: String,
        val numberChar: Char
    ) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {

            var noneMaskCharCounter = 0

            // The bound grows with every literal mask character found
            var i = 0
            val shownOffset = minOf(offset, mask.count { it == numberChar })
            // For example, with mask "(##) ##", offset 3 passes '(', ')' and ' ', giving 3 + 3 =
            // 6, which is the position just after "3" in "(12) 3".
            while (i < shownOffset + noneMaskCharCounter) {
                val maskChar = mask.getOrNull(i++) ?: break
                if (maskChar != numberChar) noneMaskCharCounter++
            }

            return minOf(shownOffset + noneMaskCharCounter + (prefix?.length ?: 0), mask.length + (prefix?.length ?: 0))
        }

        override fun transformedToOriginal(offset: Int): Int {

            // An offset inside the prefix maps to raw offset 0.
            val countOfStringCharToDrop = (offset - (prefix?.length ?: 0)).coerceAtLeast(0)

            var noneMaskCharCounter = 0

            mask.take(countOfStringCharToDrop).forEach { maskChar ->
                if (maskChar != numberChar) noneMaskCharCounter++
            }

            // Removing the literals from the scanned mask prefix leaves the raw index; for
            // example, offset 6 covers "(##) #", which has three literals, so it maps to 3.
            return countOfStringCharToDrop - noneMaskCharCounter

        }

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MaskVisualTransformation) return false

        if (mask != other.mask) return false
        if (maskNumber != other.maskNumber) return false
        if (prefix != other.prefix) return false

        return true
    }

    /**
     * Hashing only the mask stays consistent with equals, because equal instances share the same
     * mask.
     */
    override fun hashCode(): Int {
        return mask.hashCode()
    }
}
