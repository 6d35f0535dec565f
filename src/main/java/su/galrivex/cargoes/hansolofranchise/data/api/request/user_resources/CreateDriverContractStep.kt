/*
 * Wraps a list of scans as the contract part of a driver request.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.Scan

data class CreateDriverContractStep(
    val scans: List<Scan>
)
