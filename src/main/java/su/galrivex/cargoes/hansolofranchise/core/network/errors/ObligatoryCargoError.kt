/*
 * Moshi reads the JSON detail key into message and the status key into code, while type keeps its
 * own name; each may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

import com.squareup.moshi.Json

data class ObligatoryCargoError(
    @Json(name = "detail") val message: String?,
    @Json(name = "status") val code: Int?,
    val type: String?,
)
