/*
 * A FrameLayout that inflates base_stamp and shows up to four text lines (status, header, caption,
 * date), all tinted with one color. Each property is delegated to an object whose init reads the
 * starting value from the XML attributes in attrs_array, writes it to its view and hides that view
 * when the text is blank. After that, getters and setters go straight to the views. Kotlin runs
 * initializers in declaration order, so inflation happens first, then the array is obtained, then
 * each delegate reads it, and the final init recycles it. Any new attribute-reading delegate must
 * be declared above that last init.
 */
package su.galrivex.cargoes.hansolofranchise.stamps

import android.content.Context
import android.content.res.TypedArray
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import su.galrivex.cargoes.hansolofranchise.utils.setVisibility

open class BaseStamp @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {
    init {
        // Must run before the lazy lookups below are first touched, which happens inside the
        // delegate inits during construction.
        LayoutInflater.from(context).inflate(R.layout.base_stamp, this, true)
    }

    val id_status by lazy { findViewById<TextView>(R.id.id_status) }
    val id_header by lazy { findViewById<TextView>(R.id.id_header) }
    val id_caption by lazy { findViewById<TextView>(R.id.id_caption) }
    val id_date by lazy { findViewById<TextView>(R.id.id_date) }
    val linearLayout by lazy { findViewById<LinearLayout>(R.id.linearLayout) }

    // Only kept while the delegates below read their initial values; recycled afterwards.
    private var attrs_array: TypedArray? = if (attrs != null) context.obtainStyledAttributes(attrs, R.styleable.BaseStamp, defStyle, 0) else null

    var status: CharSequence? by object : ReadWriteProperty<Any?, CharSequence?> {
        init {
            val value: CharSequence? = attrs_array?.getString(R.styleable.BaseStamp_status)
            id_status.text = value
            // Null, empty or whitespace-only text such as "  " passes false to setVisibility,
            // while "A" passes true.
            setVisibility(id_status, !value.isNullOrBlank())
        }
        override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? {
            // Reads the TextView itself, so the value always reflects what the view currently
            // shows rather than a stored copy.
            return id_status.text
        }
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
            id_status.text = value
            setVisibility(id_status, !value.isNullOrBlank())
        }
    }
    var header: CharSequence? by object : ReadWriteProperty<Any?, CharSequence?> {
        init {
            val value: CharSequence? = attrs_array?.getString(R.styleable.BaseStamp_header)
            id_header.text = value
            setVisibility(id_header, !value.isNullOrBlank())
        }
        override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? {
            return id_header.text
        }
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
            id_header.text = value
            setVisibility(id_header, !value.isNullOrBlank())
        }
    }
    var caption: CharSequence? by object : ReadWriteProperty<Any?, CharSequence?> {
        init {
            val value: CharSequence? = attrs_array?.getString(R.styleable.BaseStamp_caption)
            id_caption.text = value
            setVisibility(id_caption, !value.isNullOrBlank())
        }
        override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? {
            return id_caption.text
        }
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
            id_caption.text = value
            setVisibility(id_caption, !value.isNullOrBlank())
        }
    }
    var date: CharSequence? by object : ReadWriteProperty<Any?, CharSequence?> {
        init {
            val value: CharSequence? = attrs_array?.getString(R.styleable.BaseStamp_date)
            id_date.text = value
            setVisibility(id_date, !value.isNullOrBlank())
        }
        override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? {
            return id_date.text
        }
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
            id_date.text = value
            setVisibility(id_date, !value.isNullOrBlank())
        }
    }
    var color: Int? by object : ReadWriteProperty<Any?, Int?> {
        init {
            // Falls back to colorBlue when the attribute is missing, so value is null only when
            // there is no attribute array at all.
            val value: Int? = attrs_array?.getColor(R.styleable.BaseStamp_color, ContextCompat.getColor(context, R.color.colorBlue))
            if (value != null) {
                id_status.setTextColor(value)
                id_header.setTextColor(value)
                id_caption.setTextColor(value)
                id_date.setTextColor(value)
                // SRC_ATOP keeps the background drawable's shape and alpha but paints it in the
                // given color.
                linearLayout.background.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
            }
        }
        override fun getValue(thisRef: Any?, property: KProperty<*>): Int? {
            return 0
        }
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
            // A null value leaves the current colors unchanged.
            if (value != null) {
                id_status.setTextColor(value)
                id_header.setTextColor(value)
                id_caption.setTextColor(value)
                id_date.setTextColor(value)
                linearLayout.background.setColorFilter(value, PorterDuff.Mode.SRC_ATOP)
            }
        }
    }

    init {
        // Runs after every delegate above has read its value. Setting the field to null afterwards
        // stops anything from reading the recycled array.
        attrs_array?.recycle()
        attrs_array = null
    }
}
