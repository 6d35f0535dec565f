/*
 * Lays out the My Park screen as a full-size lazy column with 16 dp padding on every side and 8 dp
 * between items. The list items come from MyParkTabsContent, which receives all four constructor
 * values unchanged. The class itself is a composable lambda, so callers invoke an instance like a
 * composable function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ui.theme.Modifiers

@Suppress("FunctionName")
internal class MyParkColumnContent(
    private val state: ScreenState,
    private val navController: NavController,
    private val viewModel: MyParkScreenViewModel,
    private val openDialog: MutableState<Boolean>
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        LazyColumn(
            modifier = Modifiers.modifierFillMaxSize,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = MyParkTabsContent(
                state = state,
                navController = navController,
                viewModel = viewModel,
                openDialog = openDialog,
            ),
        )
    }
}
