/*
 * A card that inflates a title-and-chevron layout into itself, reads its title and expanded state
 * from XML attributes, and keeps the chevron image matched to the expanded flag. Setting a click
 * listener wraps it so each click first flips expanded, which swaps the chevron, and only then
 * runs the caller's listener.
 */
package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import su.galrivex.cargoes.hansolofranchise.utils.R

class ClickableTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    val titleTextView by lazy { findViewById<TextView>(R.id.titleTextView) }
    val chevronImageView by lazy { findViewById<ImageView>(R.id.chevronImageView) }

    var title: CharSequence?
        get() = titleTextView.text
        set(value) { titleTextView.text = value }

    /**
     * The initializer sets the backing field without calling this setter, so the chevron keeps the
     * layout's own image until expanded is first assigned.
     */
    var expanded: Boolean = false
        set(value) {
            field = value
            setChevronImageSource(expanded)
        }

    init {
        // Inflation must come first: the title and expanded setters below touch the lazy child
        // lookups, which would find nothing before the children exist.
        LayoutInflater.from(context).inflate(R.layout.component_clickable_title, this, true)
        attrs?.let {
            val styledAttributes = context.obtainStyledAttributes(it, R.styleable.ClickableTitle)
            title = styledAttributes.getString(R.styleable.ClickableTitle_title)
            // The current value (false) is the fallback when the attribute is absent.
            expanded = styledAttributes.getBoolean(R.styleable.ClickableTitle_expanded, expanded)
            styledAttributes.recycle()
        }
    }

    // Toggles the expanded state before forwarding the click.
    override fun setOnClickListener(l: OnClickListener?) {
        // A click listener is always installed, even when l is null, so the card still toggles on
        // click.
        super.setOnClickListener {
            // The flip happens before l runs, so a listener reading expanded sees the new state.
            expanded = expanded.not()
            l?.onClick(it)
        }
    }

    private fun setChevronImageSource(expanded: Boolean) {
        chevronImageView.setImageResource(if (expanded) R.drawable.ic_chevron_up_base_black else R.drawable.ic_chevron_down_base_black)
    }
}
