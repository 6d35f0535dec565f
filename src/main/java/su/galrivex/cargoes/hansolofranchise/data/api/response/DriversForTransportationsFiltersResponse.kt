/*
 * Wraps a Moshi-parsed response whose JSON "items" array becomes a DriverName list.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.DriverName

data class DriversForTransportationsFiltersResponse(
    @Json(name = "items")
    val drivers: List<DriverName>,
)
