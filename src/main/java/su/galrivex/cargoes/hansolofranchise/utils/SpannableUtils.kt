/*
 * Builds styled Android text: each function either adds spans to a caller's Spannable in place or
 * copies a nullable String into a new SpannableString or SpannableStringBuilder and returns it, or
 * returns null for a null input. Ranges default to the whole text. Bullet gaps and the rounded
 * background's corner radius and padding are pixel sizes computed once and reused by every span
 * the object creates.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import androidx.annotation.ColorInt

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.spans.RoundedBackgroundSpan

object SpannableUtils {

    /**
     * These sizes come from ResourcesUtils.getPxByDp when the object is first used, so every
     * bullet and background shares the same values.
     */
    private val BULLET_GAP_IN_PX = ResourcesUtils.getPxByDp(10)
    private val BACKGROUND_CORNER_RADIUS_IN_PX = ResourcesUtils.getPxByDp(5)
    private val BACKGROUND_PADDING_IN_PX = ResourcesUtils.getPxByDp(5)

    /**
     * Adds one BulletSpan over the whole text, changing the given Spannable in place;
     * setSpanToBulletedForAllBreakLines gives each line its own span instead.
     */
    fun setSpanToBulleted(spannable: Spannable) {
        val bulletSpan = BulletSpan(BULLET_GAP_IN_PX)
        spannable.setSpan(bulletSpan, 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun setSpanToBulletedForAllBreakLines(spannable: Spannable) {
        // Lines follow each other, each separated by a single '\n'
        var lineStart = 0
        spannable.split("\n").forEach {
            val bulletSpan = BulletSpan(BULLET_GAP_IN_PX)
            val spanStart = lineStart
            spannable.setSpan(bulletSpan, spanStart, spanStart + it.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The extra 1 steps over the '\n' that split removed: for "ab\ncde" spans are set on
            // 0..2 and then 3..6.
            lineStart += it.length + 1
        }
    }

    /**
     * Copies the string into a builder and covers startIndex..endIndex with a
     * RoundedBackgroundSpan using the shared radius and padding; the range must satisfy 0 ≤ start
     * ≤ end ≤ length, or setSpan throws IndexOutOfBoundsException.
     */
    fun getRoundedBackgroundString(
        string: String?,
        backgroundColor: Int,
        textColor: Int,
        startIndex: Int = 0,
        endIndex: Int = string?.length ?: 0
    ) : Spannable? {
        string ?: return null
        val spannable = SpannableStringBuilder(string)
        spannable.setSpan(
            RoundedBackgroundSpan(
                backgroundColor = backgroundColor,
                textColor = textColor,
                cornerRadius = BACKGROUND_CORNER_RADIUS_IN_PX,
                padding = BACKGROUND_PADDING_IN_PX
            ),
            startIndex,
            endIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    /**
     * Builds each '\n'-separated line as its own bulleted Spannable and appends them, putting
     * separators between items but not after the last. Appending shifts each copied span, so
     * "a\nbc" gives "a" spanned 0..1, a '\n', and "bc" spanned 2..4.
     */
    fun getBulletedString(string: String?) : Spannable? {
        string ?: return null

        val result = SpannableStringBuilder()
        val itemsList = string.split("\n")
        val lastIndex: Int = itemsList.lastIndex
        // Three arguments select the private overload, which bullets the whole line.
        itemsList.forEachIndexed { index, stringFromList ->
            result.append(getBulletedString(stringFromList, 0, stringFromList.length))
            if (lastIndex != index) {
                result.append('\n')
            }
        }
        return result
    }

    /**
     * Copies one piece of text into a new builder with a single bullet over startIndex..endIndex,
     * or returns null for null input.
     */
    private fun getBulletedString(string: String?, startIndex: Int, endIndex: Int) : Spannable? {
        string ?: return null

        val spannable = SpannableStringBuilder(string)
        val bulletSpan = BulletSpan(BULLET_GAP_IN_PX)
        spannable.setSpan(bulletSpan, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Underlines the whole text; a SpannableString keeps its characters fixed, so callers can add
     * spans to the result but not text.
     */
    fun getUnderlineString(string: String?) : Spannable? {
        string ?: return null

        val spannable = SpannableString(string)
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Same as getUnderlineString, but strikes the whole text through.
     */
    fun getStrikeThroughString(string: String?) : Spannable? {
        string ?: return null

        val spannable = SpannableString(string)
        spannable.setSpan(StrikethroughSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Bold and colour share one range. Returning a SpannableStringBuilder lets callers append
     * text, and EXCLUSIVE_EXCLUSIVE keeps text added at either edge unstyled.
     */
    fun getColoredBoldString(
        string: String?,
        @ColorInt
        color: Int,
        startIndex: Int = 0,
        endIndex: Int = string?.length ?: 0
    ) : SpannableStringBuilder? {
        string ?: return null

        val spannable = SpannableStringBuilder(string)
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun getBoldString(
        string: String?,
        startIndex: Int = 0,
        endIndex: Int = string?.length ?: 0
    ): Spannable? {
        string ?: return null

        val spannable = SpannableStringBuilder(string)
        spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * Unlike the bold helpers, this colour span is INCLUSIVE_INCLUSIVE, so text later inserted at
     * startIndex or endIndex also takes the colour.
     */
    fun getColoredString(
        string: String?,
        @ColorInt
        color: Int,
        startIndex: Int = 0,
        endIndex: Int = string?.length ?: 0
    ) : Spannable? {
        string ?: return null

        val spannable = SpannableStringBuilder(string)
        spannable.setSpan(
            ForegroundColorSpan(color),
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
        return spannable
    }

    /**
     * Makes startIndex..endIndex call action when tapped. The TextView showing the result needs a
     * movement method such as LinkMovementMethod for taps to reach onClick. INCLUSIVE_INCLUSIVE
     * lets text inserted at the edges join the clickable range.
     */
    fun getClickableString(
        string: String?,
        startIndex: Int = 0,
        endIndex: Int = string?.length ?: 0,
        action: () -> Unit
    ) : Spannable? {
        string ?: return null

        val spannable = SpannableStringBuilder(string)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(v: View) {
                    action.invoke()
                }

                // Sets only the text colour and skips super.updateDrawState, so ClickableSpan's
                // default link colour and underline are not applied.
                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ResourcesUtils.getColor(R.color.colorBlue)
                }
            },
            startIndex,
            endIndex,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE,
        )
        return spannable
    }

}
