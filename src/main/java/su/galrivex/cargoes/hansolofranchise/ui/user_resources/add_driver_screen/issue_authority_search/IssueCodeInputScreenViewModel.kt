/*
 * Backs a search screen for FMS subdivisions. Each query change marks the state as loading,
 * cancels any running search and launches a new one through UserResourcesModel, then writes either
 * the result list or an error flag into the state. Every state change copies a private ScreenState
 * and then publishes it to a StateFlow. Picking an item stores it and sends a ReturnResult event
 * down a channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.issue_authority_search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class IssueCodeInputScreenViewModel(
    private val resourcesModel: UserResourcesModel,
) : ViewModel() {

    /**
     * Holds the running search so that a newer query can cancel it before a stale response
     * overwrites newer results.
     */
    private var searchJob: Job? = null

    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // The cast is unchecked, so this factory assumes the requested class is this view
            // model.
            return IssueCodeInputScreenViewModel(
                provideModel(provideDependency()).getModel(UserResourcesModel::class.java)
            ) as T
        }
    }

    data class ScreenState(
        val query: String? = null,
        val list: List<FmsSubdivision> = emptyList(),
        val selectedElement: FmsSubdivision? = null,
        val isLoading: Boolean = false,
        val isError: Boolean = false,
    )

    sealed class UiAction {
        data class ChangeQuery(val query: String) : UiAction()
        object LoadIssueCodesList : UiAction()
        data class SaveResult(val fmsSubdivision: FmsSubdivision) : UiAction()
    }

    fun acceptUiAction(action: UiAction) = when (action) {
        is UiAction.ChangeQuery -> onSearchQueryChanged(action.query)
        UiAction.LoadIssueCodesList -> onRetryClicked()
        is UiAction.SaveResult -> onItemSelect(action.fmsSubdivision)
    }

    sealed class IssueCodeInputScreenEvent {
        data class ReturnResult(val fmsSubdivision: FmsSubdivision) : IssueCodeInputScreenEvent()
    }

    /**
     * Working copy of the state. Helpers replace it with a copy first and then call
     * showUpdatedState, so the flow never sees a half-updated value.
     */
    private var screenState = ScreenState()

    private val mutableScreenState = MutableStateFlow(screenState)

    val screenStateFlow: StateFlow<ScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * With UNLIMITED capacity, send never suspends. receiveAsFlow hands each event to only one
     * collector.
     */
    private val _eventChannel = Channel<IssueCodeInputScreenEvent>(Channel.UNLIMITED)
    val eventChannel: Flow<IssueCodeInputScreenEvent> = _eventChannel.receiveAsFlow()

    fun onSearchQueryChanged(query: String?) {
        showLoading(query)
        // A null or empty query cancels the search and shows an empty list, which also clears the
        // loading flag set just above.
        if (query.isNullOrEmpty()) {
            searchJob?.cancel()
            showResult(emptyList())
        } else {
            searchJob?.cancel()
            searchJob = viewModelScope.launch {
                when (val result = resourcesModel.searchFmsSubdivisions(query)) {
                    is ExecutionResult.Error -> showError()
                    is ExecutionResult.Success -> showResult(result.data)
                }
            }
        }
    }

    fun onItemSelect(item: FmsSubdivision) {
        screenState = screenState.copy(selectedElement = item)
        showUpdatedState()
        // This must run after selectedElement is set, because onSubmitClicked reads it.
        onSubmitClicked()
    }

    fun onSubmitClicked() {
        viewModelScope.launch {
            // When nothing is selected, no event is sent.
            screenState.selectedElement?.let {
                _eventChannel.send(IssueCodeInputScreenEvent.ReturnResult(it))
            }
        }
    }

    fun onRetryClicked() {
        // Repeats the stored query, so a null query ends with an empty list rather than a new
        // search.
        onSearchQueryChanged(screenState.query)
    }

    private fun showError() {
        screenState = screenState.copy(
            isLoading = false,
            isError = true
        )
        showUpdatedState()
    }

    private fun showResult(result: List<FmsSubdivision>) {
        screenState = screenState.copy(
            list = result,
            isLoading = false,
            isError = false
        )
        showUpdatedState()
    }

    private fun showLoading(query: String?) {
        screenState = screenState.copy(
            query = query,
            isLoading = true,
            isError = false
        )
        showUpdatedState()
    }

    private fun showUpdatedState() {
        // StateFlow skips a value equal to the current one, so publishing an unchanged state emits
        // nothing.
        mutableScreenState.value = screenState
    }
}
