/*
 * Holds the constant argument key, "Data", for the map filters.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters

object MapFiltersArguments {
    const val Data = "Data"
}
