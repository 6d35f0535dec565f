/*
 * Lists the four states a map search can report.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

enum class MapSearchStatus {
    Blank, IsUnderway, Found, Empty
}
