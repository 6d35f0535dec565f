/*
 * Renders the editing column's body from the screen state. When the state reports an error, it
 * shows an error view whose retry is handed to the view model. Otherwise it shows the limit
 * details list and, only when the selected limit differs from the current one, a bottom save
 * container. Each user action reaches the view model through a small wrapper object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.editor

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView

internal class ColumnWithLoaderContent(
    private val screenState: IndividualLimitEditingScreenData,
    private val isLoaderVisible: Boolean,
    private val isSavingProcess: Boolean,
    private val selectedLimitId: String,
    private val limitId: String,
    private val viewModel: IndividualLimitEditingScreenViewModel,
) {
    @Composable operator fun invoke(columnScope: ColumnScope) {
        if (screenState.isError) {
            LoadingErrorView(
                modifierForContentViews.padding(horizontal = 16.dp),
                false,
                ViewModelRetryAction(viewModel),
            )
        } else {
            // Rows accept input only while neither the loader nor a save is running. weight(1f)
            // needs the ColumnScope and lets the list fill the space above the bottom container.
            LimitDetailsContent(
                with(columnScope) { modifierForContentViews.weight(1f) },
                screenState.individualLimitDetails,
                !isLoaderVisible && !isSavingProcess,
                ViewModelModesAction(viewModel),
                ViewModelSelectionAction(viewModel),
            )
            // If the selected id equals the current limit id, there is nothing to save, so no
            // container is drawn.
            if (selectedLimitId != limitId) {
                BottomContainerView(
                    !isLoaderVisible,
                    isSavingProcess,
                    ViewModelSaveAction(viewModel),
                )
            }
        }
    }
}
