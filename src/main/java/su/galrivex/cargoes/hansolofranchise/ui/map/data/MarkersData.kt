/*
 * Wraps a read-only list of markers, empty by default.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

data class MarkersData(val markers: List<MarkerData> = emptyList())
