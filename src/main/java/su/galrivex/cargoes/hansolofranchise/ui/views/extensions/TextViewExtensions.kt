/*
 * Shows the TextView with the given text, or hides it and keeps its previous text when the text is
 * null or empty.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.extensions

import android.widget.TextView
import androidx.core.view.isVisible

internal fun TextView.showTextOrHide(text: CharSequence?) {
    this.isVisible = text.isNullOrEmpty().not()

    if (this.isVisible) {
        this.text = text
    }
}
