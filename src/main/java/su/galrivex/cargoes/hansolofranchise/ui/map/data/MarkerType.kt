/*
 * Two kinds of map marker: fuel stations and sales points.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

enum class MarkerType {
    FuelStation, SalesPoint
}
