/*
 * Passes each changed search query string, as it is, to the fragment's view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

class SearchQueryChangeListener(private val fragment: CargosByNumberFragment) : Function1<String, Unit> {
    override fun invoke(query: String) {
        fragment.cargosViewModel.onSearchQueryChanged(query)
    }
}
