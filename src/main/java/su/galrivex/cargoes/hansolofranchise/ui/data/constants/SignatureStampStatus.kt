/*
 * Maps each signature stamp status to a display color and a label string, both resolved from
 * resources through ResourcesUtils when the enum initializes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import androidx.annotation.ColorInt
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class SignatureStampStatus(
    colorResource: Int,
    statusResource: Int
) {

    REJECTED(
        colorResource = R.color.colorRed,
        statusResource = R.string.rejected
    ),
    ACCEPTED(
        colorResource = R.color.colorBlue,
        statusResource = R.string.accepted
    );

    @ColorInt
    val color: Int = ResourcesUtils.getColor(colorResource)

    /**
     * The label is read once, so later resource configuration changes do not update it.
     */
    val status: String = ResourcesUtils.getString(statusResource)

}
