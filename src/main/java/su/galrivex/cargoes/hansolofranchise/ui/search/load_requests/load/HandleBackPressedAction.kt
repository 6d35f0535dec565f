/*
 * Wraps any no-argument callback as a function object, and invoking it just calls that callback.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

class HandleBackPressedAction(
    private val onHandleBackPressed: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onHandleBackPressed()
    }
}
