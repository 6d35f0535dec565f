/*
 * Defines three string constants, each equal to its own name, for report screens.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

object Screens {

    const val REPORTS = "REPORTS"

    const val TRANSPORT_SELECTOR = "TRANSPORT_SELECTOR"

    const val REPORT = "REPORT"
}
