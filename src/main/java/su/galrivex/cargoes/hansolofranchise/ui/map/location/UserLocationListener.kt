/*
 * Callback contract through which location code reports new coordinates and MapKit location status
 * changes to a consumer.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.location

import com.yandex.mapkit.location.LocationStatus

import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates

interface UserLocationListener {
    fun onLocationChanged(coordinates: Coordinates)
    fun onLocationStatusChanged(status: LocationStatus)
}
