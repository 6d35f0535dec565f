/*
 * A single shared callback that ignores every call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

internal object OpenExternalAppCallback: () -> Unit {
    override fun invoke() {
        // Intentionally does nothing
    }
}
