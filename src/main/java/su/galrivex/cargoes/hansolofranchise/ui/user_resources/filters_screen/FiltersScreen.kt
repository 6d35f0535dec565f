/*
 * Shows a filter-editing screen whose state and events come from FiltersViewModel. On first
 * composition it takes the starting filters from the previous back stack entry, hands them to the
 * view model, then listens to the view model's events for as long as the screen stays composed. A
 * FiltersChanged event returns the result to that same previous entry and closes the screen. The
 * other two events open bottom sheets whose callbacks report back to the view model and then hide
 * the sheet. The top bar shows a reset action only while the Success state says the filters can be
 * reset.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.filters_screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResultFilter
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

@Composable
internal fun FiltersScreen(
    navController: NavHostController,
    showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
    hideBottomSheet: () -> Unit
) {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
    val viewModel: FiltersViewModel = viewModel<FiltersViewModel>(viewModelStoreOwner)
    // The Unit key makes the effect start once per entry into composition. collectLatest never
    // returns, so the effect ends only when it is cancelled as the screen leaves composition.
    LaunchedEffect(Unit) {
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle
        // The map is read and then removed. If the effect starts again while the view model
        // survives, it finds no key and cannot overwrite the user's edits with the original
        // filters.
        val intentFilters = savedStateHandle?.get<Map<FilterKeys, Boolean>>("Filters")
        savedStateHandle?.remove<Map<FilterKeys, Boolean>>("Filters")
        // The value is null when there is no previous entry or nothing was stored. The view model
        // then keeps its own filters.
        intentFilters?.apply { viewModel.onFiltersChanged(this) }
        viewModel.eventChannel.collectLatest {
            when (it) {
                is FiltersScreenEvent.FiltersChanged -> {
                    // The result is set before the pop, so the opening screen can read it under
                    // "Updated_Filters" when it becomes current again.
                    savedStateHandle?.set("Updated_Filters", it.filters)
                    navController.popBackStack()
                }
                is FiltersScreenEvent.OpenFilterPresenceBottomSheet -> {
                    showBottomSheet {
                        // toMutableMap makes a new map, so edits inside the sheet do not touch the
                        // event's map. The view model sees them only when the user submits through
                        // onFilterPresenceChanged.
                        BottomSheetFilterSelector(
                            it.filters.toMutableMap(),
                            it.filterPresence,
                            onSubmitClick = { filters, filterPresence ->
                                viewModel.onFilterPresenceChanged(filterPresence, filters)
                                hideBottomSheet()
                            },
                            onCloseClick = { hideBottomSheet() })
                    }
                }
                is FiltersScreenEvent.OpenSecurityCheckBottomSheet -> {
                    showBottomSheet {
                        // The sheet gets the event's current status and every
                        // SecurityCheckResultFilter value as the options. A selection is sent to
                        // onFilterChanged before the sheet hides.
                        BottomSheetSelector(
                            it.securityCheckStatus,
                            SecurityCheckResultFilter.values().toList(),
                            onSelect = { updatedFilter ->
                                viewModel.onFilterChanged(updatedFilter)
                                hideBottomSheet()
                            },
                            onCloseClick = { hideBottomSheet() }
                        )
                    }
                }
            }
        }
    }
    // The same owner is provided here so FiltersElements and any other child that looks up a view
    // model shares this FiltersViewModel.
    CompositionLocalProvider(LocalViewModelStoreOwner provides viewModelStoreOwner) {
        // Top bar actions, set by the content once the screen state is known
        var rightContent by remember { mutableStateOf<(@Composable RowScope.() -> Unit)?>(null) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = ResourcesUtils.getString(R.string.filters_screen_header),
                            style = fonts.h6.copy(color = colors.base.white)
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = { navController.popBackStack() }) {
                            Icon(Icons.Filled.Close, "Close", tint = colors.base.white)
                        }
                    },
                    actions = { rightContent?.invoke(this) },
                    backgroundColor = colors.base.darkBlue,
                    contentColor = colors.base.white,
                    elevation = 0.dp
                )
            }
        ) { it ->
            when (val state = viewModel.screenStateFlow.collectAsState().value) {
                // Until the view model emits Success, the content area shows only a centred
                // progress bar.
                FiltersScreenState.Loading -> {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        ProgressBar()
                    }
                }
                is FiltersScreenState.Success -> {
                    // This assignment happens during composition and writes to remembered state,
                    // which recomposes the top bar's actions. Setting it to null removes the reset
                    // action entirely.
                    rightContent = if (state.isResettable) {
                        {
                            Text(
                                text = ResourcesUtils.getString(R.string.title_reset),
                                modifier = Modifier
                                    .padding(end = 8.dp)
                                    .clickable { viewModel.resetFilters() },
                                style = fonts.body2.copy(
                                    color = colors.base.white,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    } else {
                        null
                    }
                    // FiltersElements draws the filter controls from the Success state. Its
                    // changes go back through the shared view model, not through callbacks from
                    // here.
                    FiltersElements(state)
                }
            }
        }
    }
}
