/*
 * Stateless mapping between this app's location types and those of Google Play services and the
 * Android platform. It turns the app's priority enum into a Play services priority constant and
 * copies a platform Location into the app's Location entity.
 */
package su.galrivex.cargoes.hansolofranchise.location.provider.implementation

import com.google.android.gms.location.Priority

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import su.galrivex.cargoes.hansolofranchise.location.provider.entities.Location
import su.galrivex.cargoes.hansolofranchise.location.provider.entities.LocationRequestPriority

object GoogleLocationConverter {

    fun convertToPriorityValue(priority: LocationRequestPriority): Int {
        // An exhaustive when over the enum, so adding a priority constant will not compile until
        // it is mapped here.
        return when (priority) {
            LocationRequestPriority.HIGH -> Priority.PRIORITY_HIGH_ACCURACY
            LocationRequestPriority.MEDIUM -> Priority.PRIORITY_BALANCED_POWER_ACCURACY
            LocationRequestPriority.LOW -> Priority.PRIORITY_LOW_POWER
        }
    }

    fun convertToLocation(location: android.location.Location): Location {
        return Location(
            latitude = location.latitude,
            longitude = location.longitude,
            latitudeAccuracy = location.accuracy.toDouble(),
            altitude = location.altitude,
            receiveDate = DateTime(location.time).toDateTime(DateTimeZone.UTC),
            provider = location.provider,
            speed = location.speed.toDouble()
        )
    }

}
