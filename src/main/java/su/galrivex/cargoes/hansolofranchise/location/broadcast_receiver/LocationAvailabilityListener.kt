/*
 * Receives whether location is trackable after provider or permission state changes.
 */
package su.galrivex.cargoes.hansolofranchise.location.broadcast_receiver

interface LocationAvailabilityListener {
    fun onLocationAvailabilityChanged(isLocationEnabled: Boolean)
}
