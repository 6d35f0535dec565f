/*
 * The screen stays Initial until confirmation, then shows Loading while the reject request runs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject

internal sealed interface ObligatoryCargoRejectScreenState {

    object Initial : ObligatoryCargoRejectScreenState

    object Loading : ObligatoryCargoRejectScreenState
}
