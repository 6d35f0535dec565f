/*
 * A legacy stamp view that reads three optional string attributes from XML and hands each one,
 * through delegatePropertyMT, to the base stamp's header, caption or date property. It then sets
 * the stamp color to red.
 */
package su.galrivex.cargoes.hansolofranchise.stamps

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import su.galrivex.cargoes.hansolofranchise.utils.delegatePropertyMT

@SuppressLint("Recycle")
@Deprecated(message = "Legacy. Use BaseStamp.")
class ResigningStamp @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseStamp(
    context,
    attrs,
    defStyle
) {

    /**
     * Property initializers run in declaration order before the init block, so all three delegates
     * read this array before init recycles it.
     */
    private var attrsArray: TypedArray? =
        attrs?.run {
            context.obtainStyledAttributes(
                this,
                R.styleable.ResigningStamp,
                defStyle,
                0
            )
        }

    /**
     * When the view is built without attrs, the array is null, so null is the receiver here.
     */
    private val resigningStatusDelegate = attrsArray?.getString(R.styleable.ResigningStamp_resigningStatus)
        .delegatePropertyMT(this::header)

    private val resigningNumberAndCreatedAtDelegate = attrsArray?.getString(R.styleable.ResigningStamp_resigningNumberAndCreatedAt)
        .delegatePropertyMT(this::caption)

    private val resigningDateDelegate = attrsArray?.getString(R.styleable.ResigningStamp_resigningDate)
        .delegatePropertyMT(this::date)

    var resigningStatus: CharSequence? by resigningStatusDelegate
    var resigningNumberAndCreatedAt: CharSequence? by resigningNumberAndCreatedAtDelegate
    var resigningDate: CharSequence? by resigningDateDelegate

    init {
        attrsArray?.recycle()
        attrsArray = null
        // This is set after the attributes are handled, so the stamp is always red.
        color = ContextCompat.getColor(context, R.color.colorRed)
    }

}
