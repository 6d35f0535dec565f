/*
 * Renders the time-interval row of a lazy list, passing the start and finish time fields and the
 * any-time flag from the shared screen state to the fragment's view, with changes routed to the
 * matching view model handlers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import ui.theme.Modifiers
import ui.theme.colors

internal class TimeIntervalItemContent(
    private val fragment: LoadRequestFragment,
    private val screenState: State<LoadRequestScreenData>
) {

    /**
     * As a member extension on LazyItemScope, this can only be called inside a lazy list item
     * block that also has an instance of this class in scope, for example with(content) { invoke()
     * }.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        fragment.TimeIntervalElementView(
            modifier = Modifiers.modifierFillMaxWidth
                .background(colors.base.white)
                .padding(16.dp),
            startTimeField = screenState.value.startTimeField,
            finishTimeField = screenState.value.finishTimeField,
            anyTimeInterval = screenState.value.anyTimeInterval,
            onStartTimeChanged = fragment.viewModel::onStartTimeChanged,
            onFinishTimeChanged = fragment.viewModel::onFinishTimeChanged,
            onAnyTimeIntervalChecked = fragment.viewModel::onAnyTimeIntervalChecked
        )
    }
}
