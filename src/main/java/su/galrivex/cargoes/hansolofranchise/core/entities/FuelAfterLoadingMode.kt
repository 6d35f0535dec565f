/*
 * Lists the fuel-after-loading states; FuelAfterLoadingCost parcels each one by name.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

enum class FuelAfterLoadingMode {
    Disabled,
    FuelNotConnected,
    Enabled,
    Mandatory,
    MandatoryNoContract
}
