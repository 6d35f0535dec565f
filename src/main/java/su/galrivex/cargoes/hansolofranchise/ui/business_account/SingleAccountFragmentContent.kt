/*
 * Builds the Compose UI for SingleAccountFragment. It picks a start route from the fragment's args
 * and sets up a nav controller and a modal bottom sheet, then passes show, hide and back actions
 * to singleAccountBody. showBottomSheet stores the sheet's content in remembered state before it
 * calls show().
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import kotlinx.coroutines.launch
import ui.theme.colors

internal class SingleAccountFragmentContent(
    private val fragment: SingleAccountFragment
) {

    @Composable
    operator fun invoke() {
        // The checks run in order, so non-empty availableMethods picks TRANSFER_WITH_ARGS even
        // when startDestination is also set, and transaction details need both walletId and
        // transactionId.
        val args = fragment.args
        // Route the nav graph starts on, picked from the fragment arguments
        val startDest = if (!args.availableMethods.isNullOrEmpty()) {
            "TRANSFER_WITH_ARGS"
        } else if (!args.startDestination.isNullOrEmpty()) {
            // The elvis fallback only satisfies the nullable type, because this branch is reached
            // only after startDestination was checked non-empty.
            args.startDestination ?: ""
        } else if (args.walletId.isNotEmpty() && !args.transactionId.isNullOrEmpty()) {
            "TRANSACTION_DETAILS/{WALLET_ID}/{TRANSACTION_ID}"
        } else {
            "MAIN"
        }
        val navController = rememberNavController()
        val coroutineScope = rememberCoroutineScope()

        // Holds the composable shown in the sheet; while it is null, sheetContent draws nothing.
        val bottomSheetContent = remember {
            mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
        }
        val state = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
        LaunchedEffect(state) {
            observeSheetState(state, bottomSheetContent)
        }
        val hideBottomSheet = HideBottomSheetAction(coroutineScope, state)
        val showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit = { content ->
            coroutineScope.launch {
                // The wrapper makes a back press while the sheet is showing call hideBottomSheet.
                bottomSheetContent.value = {
                    BackHandler(onBack = hideBottomSheet)
                    content()
                }
                // runCatching stops an exception from show(), such as a cancelled animation, from
                // escaping the launched coroutine.
                runCatching { state.show() }
            }
        }
        val back = PopBackStackAction(navController, fragment)
        // Keyed on Unit, so navigateOnStart runs once on entering composition, not on each
        // recomposition.
        LaunchedEffect(Unit) {
            navigateOnStart(navController, fragment)
        }
        ModalBottomSheetLayout(
            sheetContent = {
                bottomSheetContent.value?.invoke(this)
            },
            scrimColor = colors.base.darkBlue.copy(alpha = 0.2f),
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp),
            sheetElevation = 12.dp,
            sheetState = state,
            content = {
                singleAccountBody(
                    navController = navController,
                    startDest = startDest,
                    fragment = fragment,
                    showBottomSheet = showBottomSheet,
                    hideBottomSheet = hideBottomSheet,
                    back = back
                )
            }
        )
    }
}
