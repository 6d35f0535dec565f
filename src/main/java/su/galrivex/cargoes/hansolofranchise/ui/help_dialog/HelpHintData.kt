/*
 * Holds a help hint's title and text plus display options; every other field has a default, so
 * only title and text are required.
 */
package su.galrivex.cargoes.hansolofranchise.ui.help_dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import su.galrivex.cargoes.hansolofranchise.R

/**
 * Parcelize generates the Parcelable implementation, so instances can be put into a Bundle.
 */
@Parcelize
data class HelpHintData(
    val title: String,
    val text: String,
    val typeHint: HelpHintType = HelpHintType.Global,
    val id: String? = null,
    val buttonLabelRes: Int = R.string.button_understand,
    val applyButtonPrimaryColor: Boolean = false,
    val sendResultWhenClickedOnButton: Boolean = false,
    val showInfoIconNextToText: Boolean = false
) : Parcelable
