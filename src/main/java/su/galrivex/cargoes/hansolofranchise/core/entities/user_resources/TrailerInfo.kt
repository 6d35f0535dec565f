/*
 * Trailer description record that implements Info, so it can be used in the same places as
 * TruckInfo.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.resource_type.ResourceTypeCode

/**
 * Every field is nullable, so a trailer with any subset of values missing can still be
 * represented.
 */
data class TrailerInfo(
    val trailerId: String?,
    val brandId: String?,
    val brandName: String?,
    val registrationNumber: String?,
    val regNumberCountry: String?,
    val trailerType: TrailerType?,
    val type: ResourceTypeCode?,
    val header: ResourceHeader?,
    val notifications: List<Notification>?
): Info
