/*
 * Pairs each request document status with a text color and a background color, resolving both
 * color resource ids to color ints through ResourcesUtils. The pending states are grey on light
 * grey, the missing and problem states are red on pastel red, and the accepted states are green on
 * pastel green.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class RequestDocumentStatusResources(
    @ColorRes textColorResourceId: Int,
    @ColorRes backgroundColorResourceId: Int
) {

    PENDING_UNKNOWN(
        textColorResourceId = R.color.colorGrey80,
        backgroundColorResourceId = R.color.colorGrey16
    ),
    PENDING(
        textColorResourceId = R.color.colorGrey80,
        backgroundColorResourceId = R.color.colorGrey16
    ),
    MISSING(
        textColorResourceId = R.color.colorRed,
        backgroundColorResourceId = R.color.colorPastelRed
    ),
    PROBLEMS(
        textColorResourceId = R.color.colorRed,
        backgroundColorResourceId = R.color.colorPastelRed
    ),

    PROBLEMS_UNKNOWN(
        textColorResourceId = R.color.colorRed,
        backgroundColorResourceId = R.color.colorPastelRed
    ),
    ACCEPTED(
        textColorResourceId = R.color.colorGreen,
        backgroundColorResourceId = R.color.colorPastelGreen
    ),
    ACCEPTED_UNKNOWN(
        textColorResourceId = R.color.colorGreen,
        backgroundColorResourceId = R.color.colorPastelGreen
    );

    /**
     * Each color is resolved once per constant, when the enum class is first initialized, so it
     * stays fixed afterward. The constructor parameters are not kept as properties.
     */
    @ColorInt
    val textColor: Int = ResourcesUtils.getColor(textColorResourceId)

    @ColorInt
    val backgroundColor: Int = ResourcesUtils.getColor(backgroundColorResourceId)
}
