/*
 * Holds a labeled switch row's state, whose description can be plain or spannable text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import android.text.Spannable
import androidx.annotation.DrawableRes

/**
 * The label icon defaults to 0, which is never a valid Android resource id.
 */
data class SwitchWithDescriptionData(
    val label: String,
    val description: String? = null,
    val spannableDescription: Spannable? = null,
    @DrawableRes val labelStartIconResource: Int = 0,
    val isChecked: Boolean
)
