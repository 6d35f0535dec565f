/*
 * Picks what the detail screen body shows from DetailScreenState and wires each child view to the
 * view model through small callback objects such as TabChangedRef and ScanClickedRef. The tab list
 * and page index in the state decide which tab renders, and canEdit decides whether edit actions
 * are offered.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.IndividualLimitTab
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView
import ui.ProgressBar

/**
 * Body of the detail screen: loader, retry view, or the tab row with the selected tab.
 */
@Composable
fun UserResourceDetailContent(
    screenState: DetailScreenState,
    viewModel: ResourceDetailViewModel,
    canEdit: Boolean,
    showLimitEditingModes: () -> Unit,
) {
    // The branches are checked in order, so when isLoading and isError are both true the loader
    // wins.
    when {
        screenState.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { ProgressBar() }
        screenState.isError -> LoadingErrorView(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            fullScreen = true,
            clicked = TryAgainButtonClickedRef(viewModel)
        )
        else -> Column {
            // With an empty tab list no tab row is drawn, and getOrNull below then returns null.
            if (screenState.tabs.isNotEmpty()) Tabs(screenState.tabs, screenState.page, TabChangedRef(viewModel))
            // A page outside the list, such as page 2 with two tabs, gives null and draws no tab
            // content.
            when (screenState.tabs.getOrNull(screenState.page)) {
                // When canEdit is false the info tab gets a null edit callback, while the document
                // tab gets the flag itself.
                DetailTabs.InfoTab -> ResourceInfoTab(
                    screenState,
                    if (canEdit) InfoEditClickedRef(viewModel) else null,
                    CloseGlobalNotificationsRef(viewModel),
                    StatusClickedRef(viewModel)
                )
                DetailTabs.DocumentTab -> ResourceDocumentTab(
                    screenState,
                    canEdit,
                    HeaderHintClickedRef(viewModel),
                    DocumentEditClickedRef(viewModel),
                    ScanClickedRef(viewModel),
                    ContractEditClickedRef(viewModel),
                    CloseGlobalNotificationsAltRef(viewModel)
                )
                // The limits tab also takes showLimitEditingModes from the caller, not from the
                // view model.
                DetailTabs.LimitsTab -> IndividualLimitTab(screenState, showLimitEditingModes, TryAgainLimitsClickedRef(viewModel))
                // Covers both an empty tab list and an out-of-range page.
                null -> Unit
            }
        }
    }
}
