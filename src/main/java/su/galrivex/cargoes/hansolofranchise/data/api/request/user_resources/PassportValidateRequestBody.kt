/*
 * Holds a passport's validation fields: its type, an optional serial, the number, the issue date,
 * an optional issuing authority and code, and up to two optional scan pages.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan

data class PassportValidateRequestBody(
val documentType: PassportType,
val serial: String?,
val number: String,
val issueDate: DateTime,
val issuingAuthority: String?,
val issuingAuthorityCode: String?,
val firstPage: Scan?,
val secondPage: Scan?
)
