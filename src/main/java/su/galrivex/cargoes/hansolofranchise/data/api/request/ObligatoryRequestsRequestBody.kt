/*
 * Integer cursor range that Moshi writes under the JSON keys from and to.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

import com.squareup.moshi.Json

data class ObligatoryRequestsRequestBody(
    @Json(name = "from") val cursorStart: Int,
    @Json(name = "to") val cursorEnd: Int
)
