/*
 * Truck description record implementing Info, shaped like TrailerInfo but holding phone numbers
 * instead of a trailer type.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode

/**
 * All fields are nullable with no defaults, so a caller must pass each one explicitly, even when
 * it is null.
 */
data class TruckInfo(
    val truckId: String?,
    val brandId: String?,
    val brandName: String?,
    val registrationNumber: String?,
    val regNumberCountry: String?,
    val phoneNumbers: List<String>?,
    val type: ResourceTypeCode?,
    val header: ResourceHeader?,
    val notifications: List<Notification>?,
): Info
