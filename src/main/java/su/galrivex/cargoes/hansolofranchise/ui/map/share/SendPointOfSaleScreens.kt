/*
 * The main screen plus the two selection screens for trucks and limits.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

enum class SendPointOfSaleScreens {
    Main,
    SelectTrucks,
    SelectLimits
}
