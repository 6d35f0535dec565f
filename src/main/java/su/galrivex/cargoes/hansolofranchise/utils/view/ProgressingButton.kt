/*
 * Combines an LButton and a ProgressBar, inflated from a layout into this frame, into one button
 * whose text, icon, style type, loading and enabled state forward to the inner views. The
 * attributes read in init go through the same observable setters, so the type observer restyles
 * the button and the loading observer swaps clickability for the spinner. Ghost styling depends on
 * enabled, and both observers set its stroke, so whichever runs last leaves a 1dp stroke unless
 * enabled is false.
 */
package su.galrivex.cargoes.hansolofranchise.utils.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.res.ResourcesCompat
import kotlin.properties.Delegates
import su.galrivex.cargoes.hansolofranchise.utils.R
import su.galrivex.cargoes.hansolofranchise.utils.lazyObservable

class ProgressingButton @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Looked up lazily because the child views exist only after init inflates the layout.
     */
    val button: LButton by lazy { findViewById<LButton>(R.id.button) }
    val progressBar: ProgressBar by lazy { findViewById<ProgressBar>(R.id.progressBar) }

    /**
     * Null counts as not loading; while loading, the button ignores clicks and the spinner is
     * shown, otherwise the spinner is GONE.
     */
    var loading: Boolean? by Delegates.observable(false) { _, _, newValue ->
        val isLoading = newValue ?: false
        button.isClickable = !isLoading
        button.setLoading(isLoading)
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    fun setLoading(isLoading: Boolean) {
        loading = isLoading
    }

    var text: CharSequence?
        get() = button.text
        set(value) {
            button.text = value
        }

    var icon: Drawable?
        get() = button.icon
        set(value) {
            button.icon = value
        }

    /**
     * Clearing the stroke first means only GHOST ends with one; null or unknown values fall back
     * to primary styling.
     */
    var type: Int? by Delegates.observable(PRIMARY) { _, _, newValue ->
        resetStroke()
        when (newValue) {
            SECONDARY -> setupSecondary()
            GHOST -> setupGhost()
            BLUE -> setupBlue()
            else -> setupPrimary()
        }
    }

    /**
     * Before the first assignment, reads return the inner button's own state; null enables the
     * button, and for GHOST only false drops the stroke to 0.
     */
    var enabled: Boolean? by lazyObservable({ button.isEnabled }) {
        button.isEnabled = it ?: true
        if (type == GHOST) {
            button.setStrokeWidth(if (it != false) dpToPx(1) else dpToPx(0))
        }
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.component_progressing_button, this, true)
        // defStyleRes is passed in the defStyleAttr position, with 0 as the default style
        // resource.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressingButton, defStyleRes, 0)
        // type is applied before enabled, so enabled's observer has the last word on the ghost
        // stroke.
        try {
            loading = typedArray.getBoolean(R.styleable.ProgressingButton_loading, false)
            text = typedArray.getString(R.styleable.ProgressingButton_text)
            icon = typedArray.getDrawable(R.styleable.ProgressingButton_icon)
            type = typedArray.getInt(R.styleable.ProgressingButton_type, PRIMARY)
            enabled = typedArray.getBoolean(R.styleable.ProgressingButton_enabled, true)
        } catch (e: Throwable) {
            // Failures while applying attributes are ignored
        }
        // Runs after the try, so the array is released even when applying an attribute throws.
        typedArray.recycle()
    }

    private fun resetStroke() {
        button.setStrokeColor(null)
        button.setStrokeWidth(0)
    }

    private fun setupPrimary() {
        val textColor = ResourcesCompat.getColorStateList(resources, R.color.button_primary_text_color_states, null)
        button.background.setTintList(ResourcesCompat.getColorStateList(resources, R.color.button_primary_background, null))
        button.setTextColor(textColor)
        button.iconTint = textColor
    }

    private fun setupBlue() {
        val backgroundColor = ResourcesCompat.getColorStateList(resources, R.color.button_blue_background, null)
        val textColor = ResourcesCompat.getColorStateList(resources, R.color.button_blue_text_color_states, null)
        button.background.setTintList(backgroundColor)
        button.setTextColor(textColor)
        button.iconTint = textColor
    }

    private fun setupSecondary() {
        // A single tint rather than a state list, so the secondary background does not change with
        // pressed or disabled state.
        val backgroundColor = ResourcesCompat.getColor(resources, R.color.colorGrey16, null)
        val textColor = ResourcesCompat.getColorStateList(resources, R.color.button_secondary_text_color_states, null)
        button.background.setTint(backgroundColor)
        button.setTextColor(textColor)
        button.iconTint = textColor
    }

    private fun setupGhost() {
        val backgroundColor = ResourcesCompat.getColorStateList(resources, R.color.button_ghost_background_tint_states, null)
        val textColor = ResourcesCompat.getColorStateList(resources, R.color.button_ghost_text_color_states, null)
        val strokeColor = ResourcesCompat.getColorStateList(resources, R.color.button_ghost_stroke_color, null)

        button.background.setTintList(backgroundColor)
        button.setTextColor(textColor)
        button.iconTint = textColor
        button.setStrokeColor(strokeColor)
        // Null counts as enabled here, as in the enabled observer.
        button.setStrokeWidth(if (enabled != false) dpToPx(1) else dpToPx(0))
    }

    /**
     * Listeners go to the inner button, whose clickability the loading state controls.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        button.setOnClickListener(listener)
    }

    /**
     * Keeps the frame's enabled flag in step with the inner button and the ghost stroke.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        this.enabled = enabled
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 1dp gives 3.25, which truncates to 3.
     */
    private fun dpToPx(dp: Int) = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    companion object {
        const val PRIMARY = 0
        const val SECONDARY = 1
        const val GHOST = 2
        const val BLUE = 3
    }
}
