/*
 * A composable lambda that renders the fragment's ScreenContent when it is invoked inside a
 * composition.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.runtime.Composable

internal class OnCreateViewContent(
    private val fragment: ReplenishmentFragment
): @Composable () -> Unit {
    @Composable
    override fun invoke() {
        fragment.ScreenContent()
    }
}
