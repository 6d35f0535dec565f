/*
 * Vehicle registration certificate data with its scans; only documentId may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan

data class VehicleRegCertBody(
    val documentId: String?,
    val serial: String,
    val number: String,
    val pinCode: String,
    val scans: List<Scan>,
)
