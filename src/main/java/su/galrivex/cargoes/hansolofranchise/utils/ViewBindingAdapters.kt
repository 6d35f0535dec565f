/*
 * Data binding adapters that let layouts set visibility, colours, drawables, error outlines and
 * adapters on views from model values. Two-way selections work in pairs: an @InverseMethod
 * converter turns a model value into a button id, and its partner turns the id back. For
 * MaterialButtonToggleGroup, the checkedButton setter, getter and AttrChanged listener let data
 * binding push and read the selection. Unmapped values become -1 going out and null coming back.
 */
@file:JvmName("BindingAdaptersKt")

package su.galrivex.cargoes.hansolofranchise.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseMethod
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.textfield.TextInputLayout
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

@BindingAdapter(value = ["android:visibility"])
fun View.setVisibility(visible: Boolean) {
    // false uses GONE, so the view also gives up its layout space.
    this.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter(value = ["android:background"])
fun View.setBackground(resourceId: Int) {
    this.setBackgroundResource(resourceId)
}

@BindingAdapter(value = ["app:boxBackgroundMode"])
fun TextInputLayout.setBoxBackgroundModeBind(boxBackgroundMode: Int) {
    this.boxBackgroundMode = boxBackgroundMode
}

@BindingAdapter(value = ["app:boxBackgroundColor"])
fun TextInputLayout.setBoxBackgroundResource(resourceId: Int) {
    this.setBoxBackgroundColorResource(resourceId)
}

@BindingAdapter(value = ["android:textColorRes"])
fun TextView.setTextColorResource(resourceId: Int) {
    // An id of 0 leaves the current text colour untouched.
    if (resourceId == 0) return
    val color = try {
        ResourcesCompat.getColor(resources, resourceId, null)
    } catch (e: Exception) {
        // If the lookup throws because the Int is not a colour resource id, that Int is applied
        // directly as a colour value.
        resourceId
    }
    setTextColor(color)
}

@BindingAdapter("app:srcCompat")
fun ImageView.setImageViewResource(resourceId: Int) {
    this.setImageResource(resourceId)
}

@BindingAdapter("app:errorState")
fun RadioButton.setButtonErrorState(errorState: Boolean?) {
    val res = if (errorState == true) R.drawable.ic_radiobutton_negative else R.drawable.ic_radiobutton_default
    // The icon goes in the right compound slot at its intrinsic size, and the other three slots
    // are cleared.
    setCompoundDrawablesWithIntrinsicBounds(
        null,
        null,
        ContextCompat.getDrawable(context, res),
        null)
}

@BindingAdapter("app:errorState")
fun CheckBox.setErrorState(errorState: Boolean?) {
    val res = if (errorState == true) R.drawable.ic_checkbox_negative else R.drawable.ic_checkbox_default
    val transform = ResourcesCompat.getDrawable(resources, res, null)
    buttonDrawable = transform
}

@BindingAdapter("isVisibleWithAnimation")
fun View.setIsVisibleWithAnimation(isVisible: Boolean) {
    // Showing sets VISIBLE before the 500 ms fade-in so the animation has something to draw.
    if (isVisible) {
        visibility = if (isVisible) View.VISIBLE else View.GONE
        this.startAnimation(fadeInAnimation())
    } else {
        // Hiding leaves the view visible while it fades out and switches it to GONE only when the
        // animation ends.
        val anim = fadeOutAnimation()
        anim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
            }

            override fun onAnimationEnd(animation: Animation) {
                this@setIsVisibleWithAnimation.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        this.startAnimation(anim)
    }
}

private fun fadeInAnimation(): Animation {
    // Alpha rises from 0 to 1, fast at first and then slowing.
    val fadeIn: Animation = AlphaAnimation(0f, 1f)
    fadeIn.interpolator = DecelerateInterpolator()
    fadeIn.duration = 500
    return fadeIn
}

private fun fadeOutAnimation(): Animation {
    val fadeOut: Animation = AlphaAnimation(1f, 0f)
    fadeOut.interpolator = DecelerateInterpolator()
    fadeOut.duration = 500
    return fadeOut
}

@BindingAdapter("app:errorState")
fun MaterialButton.setButtonErrorState(errorState: Boolean?) {
    // null and false both end at the ghost stroke colour, false through the elvis fallback. Only
    // true picks the error list, and the ghost colour is also used if that list cannot be loaded.
    val strokeColor = when {
        errorState == null -> ResourcesCompat.getColorStateList(resources, R.color.button_ghost_stroke_color, null)
        errorState -> ResourcesCompat.getColorStateList(resources, R.color.toggle_button_stroke_error_states, null)
        else -> null
    } ?: ResourcesCompat.getColorStateList(resources, R.color.button_ghost_stroke_color, null)

    // Density converts dp to pixels, and adding 0.5 before toInt rounds to nearest: at density
    // 1.5, the error width is 2*1.5+0.5=3.5, which gives 3 px, and the normal width is
    // 1*1.5+0.5=2.0, which gives 2 px.
    val scale = context.resources.displayMetrics.density

    // 2dp stroke in error state, 1dp otherwise
    val strokeWidth =
        (((if (errorState == true) 2 else 1) * scale + 0.5f)).toInt()

    setStrokeColor(strokeColor)
    setStrokeWidth(strokeWidth)
}

@InverseMethod("radioIdToTemperatureByTrailerMode")
fun temperatureByTrailerModeToRadioId(
    temperatureMode: TemperatureMode?
): Int {
    // Trailer radio group: NO_REQUIREMENTS and null both give -1, so no button matches.
    return when (temperatureMode) {
        TemperatureMode.WITHOUT_MODE -> R.id.temperatureByTrailerWithoutMode
        TemperatureMode.WITH_MODE -> R.id.temperatureByTrailerWithMode
        else -> null
    } ?: -1
}

fun radioIdToTemperatureByTrailerMode(
    radioId: Int
): TemperatureMode? {
    // Any id without a trailer button, -1 included, reads back as null.
    return when (radioId) {
        R.id.temperatureByTrailerWithoutMode -> TemperatureMode.WITHOUT_MODE
        R.id.temperatureByTrailerWithMode -> TemperatureMode.WITH_MODE
        else -> null
    }
}

@InverseMethod("radioIdToTemperatureByDocumentMode")
fun temperatureByDocumentModeToRadioId(
    temperatureMode: TemperatureMode?
): Int {
    // Unlike the trailer variant, NO_REQUIREMENTS has its own button here.
    return when (temperatureMode) {
        TemperatureMode.NO_REQUIREMENTS -> R.id.temperatureByDocumentNoRequirements
        TemperatureMode.WITHOUT_MODE -> R.id.temperatureByDocumentWithoutMode
        TemperatureMode.WITH_MODE -> R.id.temperatureByDocumentWithMode
        else -> null
    } ?: -1
}

fun radioIdToTemperatureByDocumentMode(
    radioId: Int
): TemperatureMode? {
    return when (radioId) {
        R.id.temperatureByDocumentNoRequirements -> TemperatureMode.NO_REQUIREMENTS
        R.id.temperatureByDocumentWithoutMode -> TemperatureMode.WITHOUT_MODE
        R.id.temperatureByDocumentWithMode -> TemperatureMode.WITH_MODE
        else -> null
    }
}

@BindingAdapter("app:checkedButton")
fun MaterialButtonToggleGroup.setCheckedButton(toggleId: Int) {
    // Because it checks only on a change, an id fed back from getCheckedButton does not re-check
    // the already selected button.
    if (checkedButtonId != toggleId) {
        check(toggleId)
    }
}

@BindingAdapter("app:text")
fun ProgressingButton.setBtnText(text: String) {
    this.text = text
}

@BindingAdapter("app:autocompleteAdapter")
fun AutoCompleteTextView.setAutoCompleteAdapter(linesList: List<String>) {
    val adapter = ArrayAdapter(context, android.R.layout.simple_dropdown_item_1line, linesList)
    setAdapter(adapter)
}

@InverseBindingAdapter(attribute = "app:checkedButton")
fun MaterialButtonToggleGroup.getCheckedButton(): Int {
    return checkedButtonId
}

@BindingAdapter("app:checkedButtonAttrChanged")
fun MaterialButtonToggleGroup.setListeners(attrChange: InverseBindingListener) {
    // Only children present when the binding runs get a listener, and each call replaces any click
    // listener already on that child.
    children.forEach { view ->
        view.setOnClickListener {
            // Tells data binding the selection changed, so it reads getCheckedButton and converts
            // the id back through the inverse method.
            attrChange.onChange()
        }
    }
}

@InverseMethod("toggleIdToLockingArmInstalled")
fun lockingArmInstalledToToggleId(installed: Boolean?): Int {
    // null yields -1, an id that neither toggle has.
    return when (installed) {
        true -> R.id.lockingArmInstalled
        false -> R.id.lockingArmNotInstalled
        else -> null
    } ?: -1
}

fun toggleIdToLockingArmInstalled(toggleId: Int): Boolean? {
    // Any other id reads back as null.
    return when (toggleId) {
        R.id.lockingArmInstalled -> true
        R.id.lockingArmNotInstalled -> false
        else -> null
    }
}

@InverseMethod("toggleIdToSpaceBarsInstalled")
fun spaceBarsInstalledToToggleId(installed: Boolean?): Int {
    return when (installed) {
        true -> R.id.spaceBarsInstalled
        false -> R.id.spaceBarsNotInstalled
        else -> null
    } ?: -1
}

fun toggleIdToSpaceBarsInstalled(toggleId: Int): Boolean? {
    return when (toggleId) {
        R.id.spaceBarsInstalled -> true
        R.id.spaceBarsNotInstalled -> false
        else -> null
    }
}

@BindingAdapter("android:drawableLeft")
fun TextView.setDrawableLeft(resourceId: Int) {
    // An id of 0 keeps the existing drawables.
    if (resourceId == 0) {
        return
    }
    val left = ContextCompat.getDrawable(context, resourceId)
    // setCompoundDrawables uses the drawable's own bounds, so they are set to its intrinsic size
    // first.
    left?.setBounds(0, 0, left.intrinsicWidth, left.intrinsicHeight)
    val drawables = compoundDrawables
    // compoundDrawables is ordered left, top, right, bottom, so indices 1 to 3 keep the current
    // top, right and bottom.
    setCompoundDrawables(left, drawables[1], drawables[2], drawables[3])
}

@BindingAdapter("android:drawable")
fun ImageView.setImageDrawable(drawable: Drawable?) {
    // The member setImageDrawable takes precedence over this extension, so the call does not
    // recurse.
    this.setImageDrawable(drawable)
}
