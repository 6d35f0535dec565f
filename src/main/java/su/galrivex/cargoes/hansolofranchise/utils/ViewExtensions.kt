/*
 * View helpers for UI code: showing and hiding the soft keyboard through InputMethodManager,
 * converting with the system display density, changing margins, height and padding, dropping link
 * underlines, and switching between visible and gone. Only the conversions return a value; the
 * rest change the receiver or the view passed in.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import android.content.res.Resources
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputLayout

fun View.showSoftKeyboard() {
    // The keyboard is asked for only if the view actually took focus. SHOW_IMPLICIT marks the
    // request as not made explicitly by the user.
    if (requestFocus()) {
        ContextCompat.getSystemService(context, InputMethodManager::class.java)
            ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun View.hideSoftKeyboard() {
    ContextCompat.getSystemService(context, InputMethodManager::class.java)
        ?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Both Int conversions use the system display density, not the view's context. getPx truncates
 * while getDp adds 0.5 to round, so 10 at density 2.75 gives 27 and 28.
 */
fun Int.getPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
fun Int.getDp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
fun Float.getDp(): Float = (this * Resources.getSystem().displayMetrics.density + 0.5f)

/**
 * Sets all four margins, so any side left at its default becomes 0 instead of keeping its old
 * value. Views without margin params are left unchanged.
 */
fun View.updateMargins(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(left, top, right, bottom)
    }
}

/**
 * Only views with ConstraintLayout params change. Reassigning layoutParams makes the view request
 * a new layout.
 */
fun View.updateViewHeight(heightInPx: Int) {
    (this.layoutParams as? ConstraintLayout.LayoutParams)?.let { params ->
        params.height = heightInPx
        this.layoutParams = params
    }
}

/**
 * Zeroes only the left padding of each direct child and keeps its top, right and bottom padding.
 */
fun TextInputLayout.removePadding() {
    for (i in 0 until childCount) {
        val child = getChildAt(i)
        child.setPadding(0, child.paddingTop, child.paddingRight, child.paddingBottom)
    }
}

/**
 * Copies the text into a SpannableString and adds, over each URLSpan's range, a URLSpan for the
 * same URL that draws without underline, then sets the text back.
 */
fun TextView.removeLinksUnderline() {
    val spannableString = SpannableString(text)
    for (urlSpan in spannableString.getSpans(0, spannableString.length, URLSpan::class.java)) {
        spannableString.setSpan(
            object : URLSpan(urlSpan.url) {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            },
            spannableString.getSpanStart(urlSpan),
            spannableString.getSpanEnd(urlSpan),
            0
        )
    }
    setText(spannableString)
}

/**
 * Same as View.setVisibility(Boolean): false is GONE.
 */
fun setVisibility(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
