/*
 * A vertically stacked, horizontally centred placeholder with an image, title, subtitle and
 * button. Each property shows its view only when it has content and uses GONE otherwise. Setup
 * inflates the layout, then copies the XML attributes into those properties so their observers run
 * after the child views exist.
 */
package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import kotlin.properties.Delegates
import su.galrivex.cargoes.hansolofranchise.utils.R

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

    /**
     * The lazy lookups are only valid after the inflate in init, and each caches its first result.
     */
    private val viewImage by lazy { findViewById<ImageView>(R.id.image) }

    private val viewTitle by lazy { findViewById<TextView>(R.id.title) }
    private val viewSubtitle by lazy { findViewById<TextView>(R.id.subtitle) }
    private val viewButton by lazy { findViewById<ProgressingButton>(R.id.button) }

    /**
     * A null or blank value hides the title but is still written to it. For example, "  " gives
     * GONE.
     */
    var title: String? by Delegates.observable(null) { _, _, value ->
        viewTitle.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        viewTitle.text = value
    }
    var subtitle: String? by Delegates.observable(null) { _, _, value ->
        viewSubtitle.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        viewSubtitle.text = value
    }
    var icon: Drawable? by Delegates.observable(null) { _, _, value ->
        viewImage.visibility = if (value == null) View.GONE else View.VISIBLE
        // A null icon hides the image view but leaves its previous drawable in place.
        value?.let(viewImage::setImageDrawable)
    }
    var buttonText: String? by Delegates.observable(null) { _, _, value ->
        viewButton.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        viewButton.text = value

    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        LayoutInflater.from(context).inflate(R.layout.component_empty_view, this, true)

        val array = context.obtainStyledAttributes(
            attrs, R.styleable.EmptyView, defStyle, 0
        )

        // runCatching swallows any failure while reading or applying attributes. Properties not
        // yet assigned stay null, and their views keep the layout's visibility.
        kotlin.runCatching {
            title = array.getString(R.styleable.EmptyView_title)
            subtitle = array.getString(R.styleable.EmptyView_subtitle)
            icon = array.getDrawable(R.styleable.EmptyView_icon)
            buttonText = array.getString(R.styleable.EmptyView_buttonText)
        }
        // This runs outside runCatching, so the typed array is recycled even when a read fails.
        array.recycle()
    }
}
