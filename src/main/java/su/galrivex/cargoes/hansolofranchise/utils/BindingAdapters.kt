/*
 * Registers with data binding that android:textColorRes on a TextView is set through
 * setTextColorResource; the class itself is empty.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import android.widget.TextView
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

@BindingMethods(
    value = [
        BindingMethod(
            type = TextView::class, attribute = "android:textColorRes", method = "setTextColorResource"
        )
    ]
)
class BindingAdapters
