/*
 * Pairs a display name with a ServiceMethodType that Moshi reads from the JSON key "status".
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceMethodType

data class ServiceMethodStatus(
  val displayName: String,
  @Json(name = "status") val value: ServiceMethodType
)
