/*
 * Formats an optional license as one space-separated line of serial, number and dotted issue date,
 * leaving out absent parts.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.wrappers

import su.galrivex.cargoes.hansolofranchise.core.entities.License
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDots
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class LicenseWrapper(private val license: License?) {

    fun formatLicense(): String? {
        if (license == null) return null
        // Null parts are dropped, so if all three are null the joined text is empty and null is
        // returned instead.
        return listOfNotNull(
                license.serial,
                license.number,
                JodaFormatPatterns.dayShortMonthYearWithDots(license.issueDate)
        )
                .joinToString(" ")
                .takeUnless(String::isEmpty)
    }
}
