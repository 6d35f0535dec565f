/*
 * Holds extra appointment data that Moshi reads from the TransportRegNumber JSON key.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.appointments

import com.squareup.moshi.Json

data class AdditionalData(@Json(name = "TransportRegNumber") val transportRegNumber: String?)
