/*
 * Renders the add-usage-contract screen as a navigation destination. It uses the data that the
 * screen below it on the back stack stored under "UsageContractData" before navigating, together
 * with the bottom-sheet callbacks supplied at construction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.UsageContractData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract.AddUsageContractScreen

class UsageContractDestination(
    private val navController: NavHostController,
    private val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    private val hideBottomSheet: () -> Unit
) {
    @Composable operator fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // Unlike the truck destinations, the screen is composed only when the data is present;
        // with no previous entry or no stored value, this destination draws nothing.
        navController.previousBackStackEntry?.savedStateHandle?.get<UsageContractData>("UsageContractData")?.let {
            AddUsageContractScreen(
                navController = navController,
                data = it,
                showBottomSheet = showBottomSheet,
                hideBottomSheet = hideBottomSheet,
            )
        }
    }
}
