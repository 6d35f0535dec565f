/*
 * Drives the trailer-type selection screen. On creation it fetches all types from CargosModel,
 * matches the screen's preselected types against them by name, and publishes a
 * ShowTrailerTypesSelection state. Selection, reset and retry calls change the private selection
 * fields and recompute the apply flag, then publish a fresh state built from those fields.
 * One-shot outcomes, the load error and the applied selection, go out through eventChannel rather
 * than screenState.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.TrailerTypesSelectionScreenData

class TrailerTypesSelectionViewModel(
    private val screenData: TrailerTypesSelectionScreenData,
    private val cargosModel: CargosModel
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends; events wait in the buffer until the screen
     * receives them.
     */
    val eventChannel = Channel<TrailerTypesSelectionScreenEvent>(
        capacity = Channel.UNLIMITED
    )

    private val mutableScreenState = MutableStateFlow<TrailerTypesSelectionScreenState>(
        TrailerTypesSelectionScreenState.Starting
    )

    val screenState: StateFlow<TrailerTypesSelectionScreenState>
        get() = mutableScreenState.asStateFlow()

    private var selectedTrailerTypes: Set<TrailerType> = setOf()
    private var allTrailerTypes: Set<TrailerType> = setOf()
    /**
     * False at construction, since the set above is empty; setApplyButtonVisibility recomputes it
     * before each state is published.
     */
    private var applyButtonVisibility: Boolean = selectedTrailerTypes.isNotEmpty()

    init {
        loadAllTrailerTypes()
    }

    /**
     * Order matters: the published state reads both the updated selection and the recomputed flag.
     */
    fun onTrailerTypeClicked(trailerTypeName: String, isSelected: Boolean) {
        toggleTrailerType(trailerTypeName, isSelected)
        setApplyButtonVisibility()
        setShowTrailerTypesState()
    }

    fun onRetryClicked() {
        loadAllTrailerTypes()
    }

    fun onResetSelectionClicked() {
        selectedTrailerTypes = emptySet()
        setApplyButtonVisibility()
        setShowTrailerTypesState()
    }

    fun onApplyButtonClicked() {
        viewModelScope.launch {
            eventChannel.send(
                TrailerTypesSelectionScreenEvent.ShowTrailerTypesSelected(selectedTrailerTypes)
            )
        }
    }

    private fun loadAllTrailerTypes() {
        // Set before the coroutine starts, so a retry after Error immediately shows Loading.
        mutableScreenState.value = TrailerTypesSelectionScreenState.Loading
        viewModelScope.launch {
            when (val result = cargosModel.getTrailerTypes()) {
                is ExecutionResult.Success -> {
                    allTrailerTypes = result.data.toSet()
                    updateAllAndSelectedTrailerTypes(result.data)
                    setApplyButtonVisibility()
                    setShowTrailerTypesState()
                }
                is ExecutionResult.Error -> {
                    // The state marks the screen as failed, while the event carries the
                    // ExecutionError details once.
                    mutableScreenState.value = TrailerTypesSelectionScreenState.Error
                    showTrailerTypesLoadingError(result.error)
                }
            }
        }
    }

    /**
     * Keeps the loaded instances whose names match a preselected type; e.g. preselected {A, X}
     * with loaded [A, B] yields selected {A}, dropping X.
     */
    private fun updateAllAndSelectedTrailerTypes(loadedTypes: List<TrailerType>) {
        val selected = mutableSetOf<TrailerType>()
        loadedTypes.forEach { type ->
            screenData.selectedTypes.forEach { selectedType ->
                if (selectedType.name == type.name) {
                    selected += type
                }
            }
        }
        allTrailerTypes = loadedTypes.toSet()
        selectedTrailerTypes = selected.toSet()
    }

    private fun showTrailerTypesLoadingError(executionError: ExecutionError) {
        viewModelScope.launch {
            eventChannel.send(
                TrailerTypesSelectionScreenEvent.ShowTrailerTypesLoadingError(executionError)
            )
        }
    }

    /**
     * Stays true after a reset when the screen opened with preselected types, so an empty
     * selection can still be applied.
     */
    private fun setApplyButtonVisibility() {
        applyButtonVisibility = screenData.selectedTypes.isNotEmpty() ||
                selectedTrailerTypes.isNotEmpty()
    }

    private fun toggleTrailerType(trailerTypeName: String, isSelected: Boolean) {
        // A name not in the loaded set leaves the selection unchanged, though the caller still
        // publishes the state again.
        val trailerType = allTrailerTypes.find { it.name == trailerTypeName } ?: return
        selectedTrailerTypes = if (isSelected) {
            selectedTrailerTypes + trailerType
        } else {
            selectedTrailerTypes - trailerType
        }
    }

    private fun setShowTrailerTypesState() {
        mutableScreenState.value = TrailerTypesSelectionScreenState.ShowTrailerTypesSelection(
            selectedTrailerTypes = selectedTrailerTypes,
            allTrailerTypes = allTrailerTypes,
            applyButtonVisibility = applyButtonVisibility,
            isCanReset = selectedTrailerTypes.isNotEmpty()
        )
    }

}
