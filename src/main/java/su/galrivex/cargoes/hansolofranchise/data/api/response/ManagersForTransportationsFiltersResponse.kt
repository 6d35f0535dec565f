/*
 * Carries managers for transportation filters; the JSON key items fills the non-nullable managers
 * list.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.Manager

data class ManagersForTransportationsFiltersResponse(
    @Json(name = "items") val managers: List<Manager>
)
