/*
 * Groups a usage contract's id, number, requisites, start date and usage type with its scans;
 * every field is non-null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan

data class UsageContractBody(
    val contractId: String,
    val documentNumber: String,
    val requisites: String,
    val startDate: String,
    val usageType: String,
    val scans: List<Scan>
)
