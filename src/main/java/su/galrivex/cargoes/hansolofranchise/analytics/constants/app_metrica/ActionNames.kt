/*
 * Holds six user-action name strings as const values, copied into each reading site at compile
 * time.
 */
package su.galrivex.cargoes.hansolofranchise.analytics.constants.app_metrica

object ActionNames {

    const val CLICK = "Click"
    const val SELECT = "Select"
    const val SCROLL = "Scroll"
    const val ENTER = "Enter"
    const val OPEN = "Open"
    const val NAVIGATION = "Navigation"
}
