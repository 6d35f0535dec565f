/*
 * A card header that shows a title and a chevron tied to an expanded flag. The flag's setter swaps
 * the chevron icon. Construction inflates the layout, then reads the title and the starting
 * expanded state from XML attributes. The click-listener override flips the flag before forwarding
 * the click, so a caller's listener already sees the new value.
 */
package su.galrivex.cargoes.hansolofranchise.utils.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.card.MaterialCardView
import su.galrivex.cargoes.hansolofranchise.R

class ClickableTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * The setter keeps the chevron icon in step with the value. The initial false does not run the
     * setter, so the layout's own icon shows until something assigns the flag.
     */
    var expanded = false
        set(isExpanded) {
            field = isExpanded
            setChevronImageSource(isExpanded)
        }

    init {
        // Inflation comes first because the title lookup and the expanded setter both search for
        // child views that exist only after this call.
        LayoutInflater.from(context).inflate(R.layout.component_clickable_title, this, true)
        if (attrs != null) {
            val attrsArray =
                context.obtainStyledAttributes(
                    attrs,
                    R.styleable.ClickableTitle,
                    0,
                    0
                )
            findViewById<TextView>(R.id.titleTextView).text =
                attrsArray.getString(R.styleable.ClickableTitle_title)
            // When the attribute is absent, the current value (false) is kept. The assignment goes
            // through the setter, so the chevron is refreshed either way.
            expanded = attrsArray.getBoolean(R.styleable.ClickableTitle_expanded, expanded)
            attrsArray.recycle()
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // The wrapper is always installed, even when l is null. Every click therefore toggles
        // expanded, and a null l only skips the forwarding.
        super.setOnClickListener { view ->
            expanded = !expanded
            l?.onClick(view)
        }
    }

    private fun setChevronImageSource(expanded: Boolean) {
        findViewById<ImageView>(R.id.chevronImageView).setImageResource(
            if (expanded) {
                R.drawable.ic_chevron_up_base_black
            } else {
                R.drawable.ic_chevron_down_base_black
            }
        )
    }
}
