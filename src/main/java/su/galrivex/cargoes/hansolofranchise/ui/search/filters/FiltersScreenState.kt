/*
 * Holds the screen's only state, `Filters`, which wraps `FiltersScreenData`.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

sealed class FiltersScreenState {

    data class Filters(
        val data: FiltersScreenData
    ) : FiltersScreenState()
}
