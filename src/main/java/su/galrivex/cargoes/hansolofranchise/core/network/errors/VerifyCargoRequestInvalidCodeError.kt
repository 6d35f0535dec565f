/*
 * Moshi reads the JSON message key as a RequestVerification object rather than text and stores it
 * in verification, which is null when the key is absent.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification

data class VerifyCargoRequestInvalidCodeError(
    @Json(name = "message") val verification: RequestVerification?,
)
