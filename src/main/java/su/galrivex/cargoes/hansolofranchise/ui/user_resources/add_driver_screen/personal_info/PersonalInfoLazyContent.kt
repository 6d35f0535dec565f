/*
 * Shows the personal-info form as a lazy list by wrapping PersonalInfoListContent in a LazyColumn.
 * The class is a callable composable object that holds no state of its own and passes the caller's
 * list, screen state, view model and bottom-sheet callbacks straight through.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.personal_info

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

class PersonalInfoLazyContent(private val listState: LazyListState,
                              private val screenState: ScreenState,
                              private val viewModel: PersonalInfoViewModel,
                              private val showBottomSheet: (@Composable (ColumnScope) -> Unit) -> Unit,
                              private val hideBottomSheet: () -> Unit) : @Composable (BoxScope) -> Unit {

    @Composable
    override fun invoke(scope: BoxScope) {
        // The BoxScope argument is unused. Scroll position lives in listState, which the caller
        // supplies, so this object can be rebuilt without resetting the list.
        LazyColumn(state = listState, content = PersonalInfoListContent(screenState, viewModel, showBottomSheet, hideBottomSheet))
    }
}
