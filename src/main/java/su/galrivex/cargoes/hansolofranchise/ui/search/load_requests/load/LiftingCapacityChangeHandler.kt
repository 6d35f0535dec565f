/*
 * Passes the capacity text to the view model exactly as typed, unparsed, as a string callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class LiftingCapacityChangeHandler(
    private val viewModel: LoadRequestViewModel,
) : (String) -> Unit {
    override fun invoke(capacity: String) {
        viewModel.onLiftingCapacityChanged(capacity)
    }
}
