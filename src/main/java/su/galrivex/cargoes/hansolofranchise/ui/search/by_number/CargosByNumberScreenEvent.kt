/*
 * Holds the events for the cargos-by-number screen. ShowSnackbar carries an optional message and
 * an error flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

sealed class CargosByNumberScreenEvent {
    data class ShowSnackbar(val message: String?, val isError: Boolean) : CargosByNumberScreenEvent()
}
