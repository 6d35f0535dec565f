/*
 * Click handler that passes a clear-text press to the fragment's view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

class ClearTextInputAction(private val fragment: CargosByNumberFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.cargosViewModel.onClearTextInputClicked()
    }
}
