/*
 * Captures the flag when built and, when invoked, reports its negation, so true yields false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class UnloadingAllDirectionsToggle(
    private val unloadingAllDirections: Boolean,
    private val onUnloadingAllDirectionsChanged: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Uses the captured flag, so an instance that is not rebuilt keeps sending the same value.
        onUnloadingAllDirectionsChanged(!unloadingAllDirections)
    }
}
