/*
 * Route strings used both as NavHost routes and as startDestination values; each string equals its
 * constant name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters

object MapFiltersDestination {
    const val Main = "Main"
    const val ServiceCategories = "ServiceCategories"
    const val FuelCategories = "FuelCategories"
    const val Brands = "Brands"
    const val ServiceMethodsByFuel = "ServiceMethodsByFuel"
    const val ServiceMethodsByService = "ServiceMethodsByService"
}
