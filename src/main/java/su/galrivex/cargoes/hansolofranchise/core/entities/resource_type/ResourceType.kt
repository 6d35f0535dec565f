/*
 * Holds a resource type code that Moshi reads from the JSON key "status".
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.resource_type

import com.squareup.moshi.Json

data class ResourceType(
    @Json(name = "status")
    val resourceTypeCode: ResourceTypeCode?
) {
}
