/*
 * Lets the user cancel a repair request, with an optional reason, and then return to the list. The
 * comment text and the loading flag come from model.state, while edits go to onCommentChanged and
 * the send button calls onDeleteClicked. One-off outcomes arrive as ScreenEvent values on
 * eventChannel. The screen turns them into toasts and, on success, into navigation back to the
 * LIST route.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.cancel_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.navOptions

import kotlinx.coroutines.flow.collectLatest

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.ui.transportation.reject.InputField
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import su.galrivex.cargoes.hansolofranchise.utils.view.showMessageToast
import ui.MonoButton

@Composable
fun CancelRepairRequestScreen(
    id: String,
    navController: NavHostController,
    model: CancelRepairRequestScreenViewModel = viewModel(factory = CancelRepairRequestScreenViewModel.Factory(id))
) {
    val state by model.state.collectAsState()

    // Keyed on Unit, so collection starts once when the screen enters composition and stops when
    // it leaves, instead of restarting on each recomposition.
    LaunchedEffect(key1 = Unit) {
        model.eventChannel.collectLatest { event ->
            when(event) {
                is ScreenEvent.ShowError -> { showErrorToast(event.message) }
                ScreenEvent.ShowRequestDeleted -> {
                    showMessageToast(ResourcesUtils.getString(R.string.description_repair_request_cancelled))
                    // Pops up to and including the existing LIST entry before pushing LIST again,
                    // so this screen leaves the back stack and pressing back cannot return to it.
                    navController.navigate("LIST", navOptions { popUpTo("LIST") { inclusive = true } })
                }
            }
        }
    }

    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.title_delete_repair_request),
                onBackPressed = { navController.navigateUp() }
            )
        },
        content = {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    InputField(
                        title = stringResource(R.string.label_cancellation_reason),
                        value = state.comment,
                        enabled = !state.isLoading,
                        hint = stringResource(R.string.hint_comment_optional),
                        minHeight = 132.dp,
                        singleLine = false,
                        onChange = model::onCommentChanged
                    )
                }
                Card(
                    elevation = 8.dp
                ) {
                    // Reads the same isLoading flag as the input field above, so both controls
                    // follow one shared in-progress state.
                    MonoButton(
                        text = stringResource(R.string.button_send),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        isLoading = state.isLoading,
                        onClick = {
                        model.onDeleteClicked()
                    })
                }
            }
        }
    )
}
