/*
 * Lists policy statuses, each paired with a colour resource for display. getOrUnknown matches a
 * status name exactly and falls back to Unknown on null or no match.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import androidx.annotation.ColorRes
import su.galrivex.cargoes.hansolofranchise.core.R

enum class InsurancePolicyStatus(@ColorRes val colorRes: Int) {
    Unknown(colorRes = R.color.colorGrey80),
    Created(colorRes = R.color.colorGrey80),
    Done(colorRes = R.color.colorGreen),
    Fail(colorRes = R.color.colorRed),
    Deleted(colorRes = R.color.colorGrey80);

    companion object {
        fun getOrUnknown(statusName: String?) =
            values().firstOrNull { it.name == statusName } ?: Unknown
    }
}
