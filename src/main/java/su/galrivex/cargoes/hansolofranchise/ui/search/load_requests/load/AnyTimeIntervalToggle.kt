/*
 * Click callback that passes the negated captured flag to the listener; reusing one instance
 * resends the same value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class AnyTimeIntervalToggle(
    private val onAnyTimeIntervalChecked: (Boolean) -> Unit,
    private val anyTimeInterval: Boolean
) : () -> Unit {
    override fun invoke() {
        onAnyTimeIntervalChecked(!anyTimeInterval)
    }
}
