/*
 * Wraps the optional support phone the API sends under the "phone" key.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportPhone

data class SupportPhoneResponse(
    @Json(name = "phone")
    val supportPhone: SupportPhone?
)
