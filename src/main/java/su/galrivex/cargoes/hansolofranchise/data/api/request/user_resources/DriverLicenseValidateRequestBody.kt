/*
 * Holds a required serial, number and Joda issue date; either page scan may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan

data class DriverLicenseValidateRequestBody(
    val serial: String,
    val number: String,
    val issueDate: DateTime,
    val firstPage: Scan?,
    val secondPage: Scan?
)
