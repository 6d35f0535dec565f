/*
 * Gathers compile-time string constants in one object; each is a const val, so its text is inlined
 * wherever it is used and every caller shares one spelling of each key.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

/**
 * Each value repeats its constant's name exactly, Updated_Filters included, so a writer and a
 * reader must both use the same constant: changing a string alters the key for every use site at
 * once.
 */
object Arguments {
    const val TabItem = "TabItem"

    const val TruckBrandData = "TruckBrandData"
    const val TrailerBrandData = "TrailerBrandData"
    const val Updated_Filters = "Updated_Filters"
    const val TruckBrandSelected = "TruckBrandSelected"
    const val TrailerBrandSelected = "TrailerBrandSelected"
    const val LimitId = "LimitId"
    const val DetailTab = "DetailTab"
    const val NeedReload = "NeedReload"
    const val LimitHasBeenChanged = "LimitHasBeenChanged"
    const val Filters = "Filters"
    const val Message = "Message"
    const val LimitUpdated = "LimitUpdated"
    const val LimitIsUntiedFromTruck = "LimitIsUntiedFromTruck"
    const val TruckInfoData = "TruckInfoData"
    const val TrailerInfoData = "TrailerInfoData"
    const val UsageContractData = "UsageContractData"
    const val VehiclePassportData = "VehiclePassportData"
    const val VehicleRegCertData = "VehicleRegCertData"
    const val ResourceId = "ResourceId"
    const val DataUpdated = "DataUpdated"
}
