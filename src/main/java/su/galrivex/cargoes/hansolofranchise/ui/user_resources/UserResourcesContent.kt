/*
 * Builds the Compose UI for the user resources screen as a modal bottom sheet wrapped around a
 * navigation host. The sheet body lives in shared state. The show and hide lambdas change that
 * state and are passed down to NavHostContent. A collector clears the body 250 ms after the sheet
 * turns hidden, so the last body stays set during that delay.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.theme.colors

internal class UserResourcesContent(
    private val fragment: UserResourcesFragment,
) {

    @SuppressLint("ComposableNaming")
    @Composable
    operator fun invoke() {
        val controller = rememberNavController()

        val coroutineScope = rememberCoroutineScope()
        // Holds the sheet body shared by the show lambda and the visibility collector; it is reset
        // to null once the sheet has been hidden for 250 ms.
        val bottomSheetContent = remember {
            mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
        }
        val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        // Keyed on the sheet state, so the collector restarts only if a new state object is
        // remembered; it sees every visibility change but acts only when hidden.
        LaunchedEffect(bottomSheetState) {
            snapshotFlow { bottomSheetState.isVisible }.collect {
                if (bottomSheetState.isVisible.not()) {
                    delay(250)
                    bottomSheetContent.value = null
                }
            }
        }
        val hideBottomSheet: () -> Unit = {
            coroutineScope.launch { bottomSheetState.hide() }
        }
        // If a sheet is already open, the lambda starts hiding it, swaps in the new body and shows
        // the sheet again after 250 ms. Otherwise it sets the body and shows the sheet at once.
        val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit = { body ->
            coroutineScope.launch {
                if (bottomSheetState.isVisible) {
                    hideBottomSheet()
                    bottomSheetContent.value = body
                    delay(250)
                    bottomSheetState.show()
                } else {
                    bottomSheetContent.value = body
                    bottomSheetState.show()
                }
            }
        }

        ModalBottomSheetLayout(
            sheetContent = { BottomSheetContentSlot(bottomSheetContent) },
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetElevation = 12.dp,
            scrimColor = colors.base.darkBlue.copy(alpha = .2F),
        ) {
            NavHostContent(
                navController = controller,
                showBottomSheet = showBottomSheet,
                hideBottomSheet = hideBottomSheet,
                fragment = fragment,
            )
        }
    }

}
