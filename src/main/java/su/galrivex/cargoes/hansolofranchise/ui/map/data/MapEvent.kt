/*
 * Sealed event type; ForceUpdateMap carries no data, since it is an object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

sealed class MapEvent {
    object ForceUpdateMap : MapEvent()
}
