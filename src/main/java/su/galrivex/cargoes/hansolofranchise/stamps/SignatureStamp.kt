/*
 * Inflates one layout that holds two BaseStamp children, left and right, and exposes for each one
 * a visibility, status, organization, signer and date property. All ten public properties are
 * delegated. The init block reads the XML attributes once and builds every delegate from them. The
 * visibility and status delegates apply their starting value to the child stamp as soon as they
 * are created, and later writes go straight to that child. The styled attribute array is used only
 * while init runs and is recycled once every delegate has read from it.
 */
package su.galrivex.cargoes.hansolofranchise.stamps

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import su.galrivex.cargoes.hansolofranchise.utils.delegatePropertyMT

/**
 * Composite of two BaseStamp children. The three constructors chain, so inflation from XML and
 * creation in code both end in the same init block.
 */
@Deprecated(message = "Legacy. Use BaseStamp.")
class SignatureStamp(
    context: Context, attrs: AttributeSet?, defStyle: Int
) : FrameLayout(context, attrs, defStyle) {
    /**
     * Used by layout inflation. It passes defStyle 0, so no default style attribute is consulted.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    /**
     * Lazy so the lookup happens on first use, which is inside the delegates after the layout has
     * been inflated. A plain initializer would run before init and find no child view.
     */
    val stamp_left by lazy { findViewById<BaseStamp>(R.id.stamp_left)}
    val stamp_right by lazy { findViewById<BaseStamp>(R.id.stamp_right)}

    /**
     * Holds the styled attributes only while init runs. It is null when the view is built without
     * an AttributeSet, and then every attribute read falls back to its default or to null.
     */
    private var attrs_array: TypedArray?
    private val leftVisibilityDelegate: ReadWriteProperty<Any?, Int>
    /**
     * Delegate fields are assigned in init and must be set before the delegated properties at the
     * end of the class bind to them.
     */
    private val leftStatusDelegate: ReadWriteProperty<Any?, Int?>
    private val leftOrganizationDelegate: ReadWriteProperty<Any?, CharSequence?>
    private val leftSignerDelegate: ReadWriteProperty<Any?, CharSequence?>
    private val leftDateDelegate: ReadWriteProperty<Any?, CharSequence?>
    private val rightVisibilityDelegate: ReadWriteProperty<Any?, Int>
    private val rightStatusDelegate: ReadWriteProperty<Any?, Int?>
    private val rightOrganizationDelegate: ReadWriteProperty<Any?, CharSequence?>
    private val rightSignerDelegate: ReadWriteProperty<Any?, CharSequence?>
    private val rightDateDelegate: ReadWriteProperty<Any?, CharSequence?>

    /**
     * Integer codes shared by the status attributes and the status properties. 0 and 2 give red
     * stamps; 1 and any other value give a blue one.
     */
    companion object {
        const val REJECTED = 0
        const val ACCEPTED = 1
        const val NOT_ACCEPTED = 2
    }

    init {
        // Attaching to this FrameLayout puts both stamps under this view, which lets findViewById
        // on this view locate them.
        LayoutInflater.from(context)
                .inflate(R.layout.component_signature_stamp, this, true)

        attrs_array = if(attrs!=null)
            context.obtainStyledAttributes(attrs, su.galrivex.cargoes.hansolofranchise.stamps.R.styleable.SignatureStamp, defStyle, 0)
        else null

        leftVisibilityDelegate = object : ReadWriteProperty<Any?, Int> {
            // A missing attribute and a missing AttributeSet both yield View.GONE, so the left
            // stamp stays hidden unless the XML asks otherwise.
            val leftVisibility = attrs_array?.getInt(R.styleable.SignatureStamp_leftVisibility, View.GONE) ?: View.GONE
            init {
                stamp_left.visibility = leftVisibility
            }

            // Reads straight from the child view, so changes made to stamp_left.visibility
            // elsewhere show up here.
            override fun getValue(thisRef: Any?, property: KProperty<*>) =
                    stamp_left.visibility
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
                stamp_left.visibility = value
            }
        }
        leftStatusDelegate = object : ReadWriteProperty<Any?, Int?> {
            // This is null when there is no AttributeSet. Null falls through the when below to the
            // else branch, as does any value other than 0 or 2; for example, leftStatus=1 in XML
            // sets the else-branch label with colorBlue.
            val leftStatus = attrs_array?.getInt(R.styleable.SignatureStamp_leftStatus, REJECTED)

            init {
                when (leftStatus) {
                    REJECTED -> {
                        stamp_left.status = "Отклонена"
                        stamp_left.color = ContextCompat.getColor(context, R.color.colorRed)
                    }
                    NOT_ACCEPTED -> {
                        stamp_left.status = "Не исполнена"
                        stamp_left.color = ContextCompat.getColor(context, R.color.colorRed)
                    }
                    else -> {
                        stamp_left.status = "Подписана"
                        stamp_left.color = ContextCompat.getColor(context, R.color.colorBlue)
                    }
                }
            }

            // The status is only applied to the stamp; reading it always yields REJECTED
            override fun getValue(thisRef: Any?, property: KProperty<*>) = REJECTED

            // Same mapping as the initial one. REJECTED and NOT_ACCEPTED each set their own label
            // in colorRed; everything else, null included, sets the third label in colorBlue.
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
                when (value) {
                    REJECTED -> {
                        stamp_left.status = "Отклонена"
                        stamp_left.color = ContextCompat.getColor(context, R.color.colorRed)
                    }
                    NOT_ACCEPTED -> {
                        stamp_left.status = "Не исполнена"
                        stamp_left.color = ContextCompat.getColor(context, R.color.colorRed)
                    }
                    else -> {
                        stamp_left.status = "Подписана"
                        stamp_left.color = ContextCompat.getColor(context, R.color.colorBlue)
                    }
                }
            }
        }

        // Built from the raw attribute string, which may be null, and a reference to the left
        // stamp's header property. The signer uses caption and the date uses date in the same way.
        leftOrganizationDelegate = delegatePropertyMT(
                attrs_array?.getString(R.styleable.SignatureStamp_leftOrganization),
                stamp_left::header
        )

        leftSignerDelegate = delegatePropertyMT(
                attrs_array?.getString(R.styleable.SignatureStamp_leftSigner),
                stamp_left::caption
        )

        leftDateDelegate = delegatePropertyMT(
                attrs_array?.getString(R.styleable.SignatureStamp_leftDate),
                stamp_left::date
        )

        // Mirrors the left visibility delegate for stamp_right, again defaulting to View.GONE.
        rightVisibilityDelegate = object : ReadWriteProperty<Any?, Int> {
            val rightVisibility = attrs_array?.getInt(R.styleable.SignatureStamp_rightVisibility, View.GONE) ?: View.GONE
            init {
                stamp_right.visibility = rightVisibility
            }

            override fun getValue(thisRef: Any?, property: KProperty<*>) =
                    stamp_right.visibility
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
                stamp_right.visibility = value
            }
        }

        // Same status mapping as the left side, applied to stamp_right. Without an AttributeSet
        // the value is again null and takes the else branch.
        rightStatusDelegate = object : ReadWriteProperty<Any?, Int?> {
            val rightStatus = attrs_array?.getInt(R.styleable.SignatureStamp_rightStatus, REJECTED)
            init {
                when (rightStatus) {
                    REJECTED -> {
                        stamp_right.status = "Отклонена"
                        stamp_right.color = ContextCompat.getColor(context, R.color.colorRed)
                    }
                    NOT_ACCEPTED -> {
                        stamp_right.status = "Не исполнена"
                        stamp_right.color = ContextCompat.getColor(context, R.color.colorRed)
                    }
                    else -> {
                        stamp_right.status = "Подписана"
                        stamp_right.color = ContextCompat.getColor(context, R.color.colorBlue)
                    }
                }
            }

            // The status is only applied to the stamp; reading it always yields REJECTED
            override fun getValue(thisRef: Any?, property: KProperty<*>) = REJECTED

            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
                when (value) {
                    REJECTED -> {
                        stamp_right.status = "Отклонена"
                        stamp_right.color = ContextCompat.getColor(context, R.color.colorRed)
                    }
                    NOT_ACCEPTED -> {
                        stamp_right.status = "Не исполнена"
                        stamp_right.color = ContextCompat.getColor(context, R.color.colorRed)
                    }
                    else -> {
                        stamp_right.status = "Подписана"
                        stamp_right.color = ContextCompat.getColor(context, R.color.colorBlue)
                    }
                }
            }
        }

        // The right-side text delegates pair each attribute string with the matching property of
        // stamp_right.
        rightOrganizationDelegate = delegatePropertyMT(
                attrs_array?.getString(R.styleable.SignatureStamp_rightOrganization),
                stamp_right::header
        )

        rightSignerDelegate = delegatePropertyMT(
                attrs_array?.getString(R.styleable.SignatureStamp_rightSigner),
                stamp_right::caption
        )

        rightDateDelegate = delegatePropertyMT(
                attrs_array?.getString(R.styleable.SignatureStamp_rightDate),
                stamp_right::date
        )
        // The array can be recycled here because every delegate read its attribute while it was
        // being constructed above. Setting the field to null keeps later code from reaching a
        // recycled array.
        attrs_array?.recycle()
        attrs_array = null
    }

    /**
     * Declared after init so the delegate fields are already assigned when these properties bind
     * to them.
     */
    var leftVisibility: Int by leftVisibilityDelegate
    var leftStatus: Int? by leftStatusDelegate
    var leftOrganization: CharSequence? by leftOrganizationDelegate
    var leftSigner: CharSequence? by leftSignerDelegate
    var leftDate: CharSequence? by leftDateDelegate
    var rightVisibility: Int by rightVisibilityDelegate
    var rightStatus: Int? by rightStatusDelegate
    var rightOrganization: CharSequence? by rightOrganizationDelegate
    var rightSigner: CharSequence? by rightSignerDelegate
    var rightDate: CharSequence? by rightDateDelegate
}
