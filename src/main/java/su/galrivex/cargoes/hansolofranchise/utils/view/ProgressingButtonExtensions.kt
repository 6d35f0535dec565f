/*
 * Data binding adapters for a ProgressingButton's type and icon, plus a helper that shows text or
 * hides the button.
 */
@file:JvmName("ProgressingButtonKt")

package su.galrivex.cargoes.hansolofranchise.utils.view

import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.BindingAdapter

@BindingAdapter("app:type")
fun ProgressingButton.setAppType(type: Int) {
    this.type = type
}

@BindingAdapter("app:icon")
fun ProgressingButton.setIcon(resourceId: Int?) {
    // A null id or any failed lookup clears the icon instead of throwing.
    this.icon = try {
        if (resourceId != null) ResourcesCompat.getDrawable(this.resources, resourceId, null)
        else null
    } catch (e: Exception) {
        null
    }
}

fun ProgressingButton.showTextOrHide(text: CharSequence?) {
    // Null or empty text hides the view and leaves the previous text in place.
    this.visibility = if (text == null || text.isEmpty()) View.GONE else View.VISIBLE
    if (visibility == View.VISIBLE) this.text = text
}
