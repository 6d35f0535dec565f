/*
 * Base for heading rows built on a single TextView: subclasses supply the layout and call these
 * protected helpers from their own bind code to set the text, background color and vertical
 * padding.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.annotation.Px

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder

abstract class BaseHeadingViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    @LayoutRes layoutRes: Int
) : BaseViewHolder(layoutInflater, parent, layoutRes) {

    /**
     * Each subclass layout must contain a TextView with id text; it is looked up once and reused
     * on every bind.
     */
    private val textView: TextView = itemView.findViewById(R.id.text)

    protected fun updateText(text: String?) {
        textView.text = text
    }

    protected fun updateBackgroundColor(@ColorInt color: Int) {
        textView.setBackgroundColor(color)
    }

    /**
     * Takes bottom before top; left and right padding stay unchanged.
     */
    protected fun updateVerticalPadding(@Px bottom: Int, @Px top: Int) {
        textView.setPadding(textView.paddingLeft, top, textView.paddingRight, bottom)
    }
}
