/*
 * Shows a Compose screen for picking a transport, driven by TransportSelectionViewModel. The
 * screen collects the model's screenStateFlow and turns the model's events into navigation through
 * navController. In the Success state it shows a search field, then a spinner, an empty
 * placeholder or the transport list. When the current selection differs from the last selected
 * one, it also shows a confirm action in the toolbar and a footer. The Error state shows a retry
 * placeholder, and any other state leaves the body empty.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transport
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportationType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.reports.EmptyPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.ErrorPlaceholder
import su.galrivex.cargoes.hansolofranchise.ui.reports.Toolbar

import ui.ProgressBar
import ui.theme.colors

/**
 * The default model is built by a factory from transport and type, but viewModel() returns the
 * instance already stored for the current owner, so these arguments only take effect when the
 * model is first created.
 */
@Composable
fun TransportSelectionScreen(
    navController: NavHostController,
    transport: Transport?,
    type: TransportationType?,
    model: TransportSelectionViewModel = viewModel(factory = TransportSelectionViewModel.Factory(transport, type)),
    onBackPressed: () -> Unit
) {
    // collectAsState recomposes this function on each new state, and the value is read once per
    // composition.
    val state = model.screenStateFlow.collectAsState().value
    // Gives the title for the catch-all row by transportation type, and a null type falls through
    // to label_all.
    val allTitle = when (type) {
        TransportationType.Truck -> ResourcesUtils.getString(R.string.label_any_truck)
        TransportationType.Trailer -> ResourcesUtils.getString(R.string.label_any_trailer)
        else -> ResourcesUtils.getString(R.string.label_all)
    }

    // Holds the toolbar's action content; the toolbar invokes it inside its RowScope, and null
    // shows no action.
    val confirmActionState = remember { mutableStateOf<(@Composable  RowScope.() -> Unit)?>(null) }

    // Keyed on Unit, so collection starts once while the screen stays composed; collectLatest
    // cancels an unfinished handler when a newer event arrives.
    LaunchedEffect(Unit) {
        model.eventChannel.collectLatest(navController.navigateOnEvent())
    }
    // Kept across recompositions with remember so that typed text is not reset when state updates.
    val searchQueryState = remember { mutableStateOf(TextFieldValue()) }
    Scaffold(
        topBar = {
            Toolbar(
                title = ResourcesUtils.getString(R.string.title_vehicle_number),
                icon = ImageVector.vectorResource(R.drawable.ic_cross),
                actions = { confirmActionState.value?.invoke(this) },
                onBackPressed = onBackPressed
            )
        },
    ) { innerPaddings ->
        when (state) {
            is TransportSelectionState.Success -> {
                val stateContent = state.data
                // Rewritten on every Success composition, for example when the selected item
                // equals the last selected one, the action is cleared to null; any difference
                // installs the bar content. The check uses the same condition as the footer below,
                // so both show together.
                confirmActionState.value = if (stateContent.selectedTransport != stateContent.lastSelectedTransport) {
                    {
                        transportBarContent( model = model, content = stateContent)
                    }
                } else null
                Column {
                    Surface(
                        color = colors.base.white,
                        modifier = Modifier.shadow(16.dp).zIndex(3f)
                    ) {
                        transportSearchField(
                            query = searchQueryState,
                            model = model
                        )
                    }
                    // The spinner replaces the whole list area only while nothing is loaded yet.
                    // When items already exist, loadingNext still shows the list.
                    if (stateContent.transports.isEmpty() && stateContent.loadingNext) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            ProgressBar()
                        }
                    } else {
                        if (stateContent.transports.isEmpty()) {
                            // weight(1f) fills the space left in the Column, so a footer placed
                            // after it stays at the bottom.
                            Box(
                                modifier = Modifier.weight(1f).padding(top = 51.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                EmptyPlaceholder()
                            }
                        } else {
                            // The list also takes the remaining weight, which keeps the footer
                            // visible below it.
                            LazyColumn(modifier = Modifier.weight(1f)) {
                                transportList(
                                    content = stateContent,
                                    model = model,
                                    allTitle = allTitle
                                )
                            }
                        }
                        if (stateContent.selectedTransport != stateContent.lastSelectedTransport) {
                            Surface(
                                modifier = Modifier.shadow(16.dp, RectangleShape).zIndex(3f)
                            ) { selectionFooter(model = model) }
                        }
                    }

                }
            }

            is TransportSelectionState.Error -> {
                // Delegates the retry to the model, which is expected to publish a new state
                // through screenStateFlow.
                ErrorPlaceholder(onTryAgain = { model.onTryAgainBtnClicked() })
            }

            else -> {}
        }
    }
}
