/*
 * Provides an alert banner, a FrameLayout inflated from component_alert, with a type, title,
 * description and icon. Each public setter stores its value and pushes it straight to the bound
 * views, so the binding created in init must exist first. Init applies the XML attributes in a
 * fixed order: type, title, description, icon. The type picks the background and supplies a
 * default icon. The app:alertType binding adapter lets data binding set the type through the same
 * setter.
 */
package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import su.galrivex.cargoes.hansolofranchise.utils.R
import su.galrivex.cargoes.hansolofranchise.utils.databinding.ComponentAlertBinding

@BindingAdapter("app:alertType")
fun Alert.setAlertType(type: Int) {
    // Goes through the property setter, so the background and default icon update as well as the
    // stored value.
    alertType = type
}

class Alert @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: ComponentAlertBinding

    private var _alertType: Int = 0

    var alertType: Int
        get() = _alertType
        set(value) {
            _alertType = value
            setupAlertType(value)
        }

    private var _alertTitle: String? = null

    var alertTitle: String?
        get() = _alertTitle
        set(value) {
            _alertTitle = value
            binding.alertTitle.text = value
            // Only null hides the title, and an empty string leaves it visible. The description
            // below also hides on an empty string.
            binding.alertTitle.visibility = value?.let { View.VISIBLE } ?: View.GONE
        }

    private var _alertIcon: Drawable? = null

    var alertIcon: Drawable?
        get() = _alertIcon
        set(value) {
            _alertIcon = value
            // A null icon is stored but leaves the current drawable on screen.
            value?.let { drawable ->
                binding.alertIcon.setImageDrawable(drawable)
            }
        }

    private var _alertDescription: String? = null

    var alertDescription: String?
        get() = _alertDescription
        set(value) {
            _alertDescription = value
            binding.alertDescription.text = value
            binding.alertDescription.visibility = value.isNullOrEmpty()
                .let { if (it) View.GONE else View.VISIBLE }
        }

    init {
        binding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.component_alert,
                this,
                true
            )

        // Without an attribute set nothing here runs, so setupAlertType is never called and the
        // layout's own background stays until alertType is set.
        attrs?.let { attributeSet ->
            val typedArray = context.obtainStyledAttributes(
                attributeSet,
                R.styleable.Alert,
                defStyleAttr,
                0
            )

            // The type is applied before the icon. With no icon attribute, setupAlertType installs
            // the type's default icon first.
            alertType = typedArray.getInt(
                R.styleable.Alert_alertType,
                INFO
            )

            alertTitle = typedArray.getString(
                R.styleable.Alert_alertTitle,
            )

            alertDescription = typedArray.getString(
                R.styleable.Alert_alertDescription,
            )

            // When the attribute is absent this stores null but keeps the default icon displayed.
            // Because the stored icon is null, a later type change can still swap in that type's
            // default.
            alertIcon = typedArray.getDrawable(
                R.styleable.Alert_icon
            )

            typedArray.recycle()
        }
    }

    private fun setupAlertType(type: Int) {
        val backgroundId = when (type) {
            INFO -> R.drawable.ic_ticker_pastel_blue
            WARNING -> R.drawable.ic_ticker_pastel_yellow
            ERROR -> R.drawable.ic_ticker_pastel_red
            else -> R.drawable.ic_ticker_pastel_blue
        }

        val iconId = when (type) {
            INFO -> R.drawable.ic_alert_triangle_accent_blue
            WARNING -> R.drawable.ic_alert_triangle_base_black
            ERROR -> R.drawable.ic_alert_triangle_accent_red
            else -> R.drawable.ic_alert_triangle_base_black
        }

        binding.alertLayout.background = ResourcesCompat.getDrawable(
            resources,
            backgroundId,
            null
        )

        // An icon that is already stored survives type changes. Only when none is stored does the
        // type's icon get applied. Example: WARNING gives the yellow ticker and the black
        // triangle. An unknown value such as 5 gives the blue ticker with the black triangle.
        alertIcon ?: run {
            alertIcon = ResourcesCompat.getDrawable(resources, iconId, null)
        }
    }

    companion object {
        const val INFO = 0
        const val WARNING = 1
        const val ERROR = 2
    }
}
