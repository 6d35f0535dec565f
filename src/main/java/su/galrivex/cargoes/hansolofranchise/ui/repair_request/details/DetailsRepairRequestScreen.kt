/*
 * Shows one repair request, picked by id, as one of three views chosen from the view model's
 * state: a centred spinner, an error placeholder with retry, or the comment thread with an
 * optional input row. The view model is built by a factory keyed by the id and holds all screen
 * state. The screen reads that state and passes clicks and text changes back to it. System and
 * toolbar back both call model.goBack instead of navigating. Navigation and error toasts happen
 * only when one-off events arrive on the model's event channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.repair_request.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import org.joda.time.DateTimeZone
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.dayLongMonthYear
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.CommentInput
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.CommentItem
import su.galrivex.cargoes.hansolofranchise.ui.repair_request.Screens
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

@Composable
fun DetailsRepairRequestScreen(
    navController: NavHostController,
    id: String,
    model: DetailsRepairRequestViewModel = viewModel(factory = DetailsRepairRequestViewModel.Factory(id)),
) {
    // collectAsState recomposes the screen on each new state; the snapshot is read once per
    // composition.
    val state = model.state.collectAsState().value

    // Intercepts system back so the model decides when to leave; the actual navigateUp waits for a
    // GoBack event.
    BackHandler(onBack = model::goBack)

    // The Unit key starts this collector once when the screen enters composition and keeps it
    // across recompositions.
    LaunchedEffect(Unit) {
        model.eventChannel.collectLatest { event ->
            when (event) {
                is ScreenEvent.OpenRepairRequestDeleteScreen -> {
                    // The delete route uses the id carried by the event, not the screen's id
                    // parameter.
                    navController.navigate(Screens.getDeleteRoute(event.id))
                }

                is ScreenEvent.ShowError -> {
                    showErrorToast(event.message)
                }

                ScreenEvent.GoBack -> {
                    navController.navigateUp()
                }
            }
        }
    }

    Scaffold(
        topBar = {
            Toolbar(
                title = stringResource(R.string.title_repair_request),
                actions = {
                    if (state.cancel) {
                        // Remembered inside the cancel branch, so the menu's open flag is dropped
                        // whenever cancel turns false and starts closed when it returns.
                        var expended by remember { mutableStateOf(value = false) }
                        IconButton(
                            onClick = {
                                expended = true
                            },
                        ) {
                            Icon(painterResource(R.drawable.ic_more_variant), contentDescription = null)
                        }
                        DropdownMenu(expanded = expended, onDismissRequest = { expended = false }) {
                            DropdownMenuItem(onClick = model::onDeleteClicked) {
                                Text("Отменить заявку")
                            }
                        }
                    }
                },
                onBackPressed = { model.goBack() },
            )
        },
    ) {
        // Loading wins over error, and error wins over content, so a retry that sets loading hides
        // the placeholder.
        if (state.isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                ProgressBar()
            }
        } else if (state.hasError) {
            ErrorPlaceholder(onTryAgain = model::onTryAgain)
        } else {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // With reverseLayout the item at index 0 sits at the bottom and the list opens
                // scrolled to the bottom.
                LazyColumn(
                    modifier = Modifier.weight(1f),
                    contentPadding = PaddingValues(16.dp),
                    reverseLayout = true,
                    verticalArrangement = Arrangement.spacedBy(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Each comment gets its own retry callback that passes that comment to the
                    // model.
                    itemsIndexed(state.comments) { index, data ->
                        CommentItem(item = data, trySend = { model.onTryCommentSend(data) })
                        // Both dates are moved to the device's zone so day boundaries follow local
                        // time rather than the stored offset.
                        val nextDate = state.comments.getOrNull(index + 1)?.createdAt?.withZone(DateTimeZone.getDefault())
                        val currentDate = data.createdAt?.withZone(DateTimeZone.getDefault())
                        // A date is drawn only where the next index falls on another day. For
                        // dates [Mar 3, Mar 3, Mar 2], index 1 shows Mar 3 and index 2 shows Mar
                        // 2, so each same-day run gets one date on its highest index, the topmost
                        // in this reversed list.
                        if (currentDate?.toLocalDate() != nextDate?.toLocalDate()) {
                            // A comment without createdAt gets no date, even though null and a
                            // real date compare as different.
                            currentDate?.let {
                                Text(
                                    text = JodaFormatPatterns.dayLongMonthYear(currentDate),
                                    style = fonts.caption.copy(color = colors.primary.gray80),
                                    modifier = Modifier.padding(bottom = 16.dp)
                                )
                            }
                        }
                    }
                }
                // The input row is shown only when the state allows adding comments.
                if (state.addComment) {
                    Divider()
                    Row(
                        modifier = Modifier.padding(16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            // The field shows state.newComment and sends each edit to the model,
                            // so the model owns the text.
                            CommentInput(
                                value = state.newComment,
                                hint = stringResource(R.string.hint_input_message),
                                error = if (state.newComment.isNullOrEmpty()) "" else null,
                                onChange = model::onCommentChanged,
                            )
                        }
                        // Sending reads the model's stored comment; the screen keeps no copy of
                        // its own.
                        IconButton(onClick = model::sendBtnClicked, content = {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_send),
                                contentDescription = null,
                            )
                        })
                    }
                }
            }
        }
    }
}
