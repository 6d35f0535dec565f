package su.galrivex.cargoes.hansolofranchise.ui.transportations.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

/**
 * Drives the tabs screen. At start it sends one SlideToTab for the initial type, and it hides the
 * search icon for anonymous carriers. It also turns the shared map of transportations to check
 * into per-type booleans for tab badges. Events go through a buffered channel, so the initial
 * slide waits until the screen collects it. State goes through a StateFlow that always has a
 * current value.
 */
class TransportationsTabsViewModel(
    private val userFeaturesModel: UserFeaturesModel,
    initialTransportationsType: TransportationsType,
) : ViewModel() {

    /**
     * With an UNLIMITED buffer, send never suspends, and events sent before any collector exists
     * are kept until one starts.
     */
    private val screenEventChannel = Channel<TransportationsTabsScreenEvent>(Channel.UNLIMITED)
    private val mutableScreenState =
        MutableStateFlow<TransportationsTabsScreenState>(TransportationsTabsScreenState.Initial())

    /**
     * Each read wraps the same channel, and each event reaches only one collector, so several
     * collectors would split events between them.
     */
    val screenEventFlow: Flow<TransportationsTabsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    val screenStateFlow: StateFlow<TransportationsTabsScreenState>
        get() = mutableScreenState.asStateFlow()

    init {
        viewModelScope.launch {
            // checkUserFeatures starts its own coroutine and returns without waiting for it, so
            // the slide event is not held back by the feature check.
            checkUserFeatures()
            slideToTransportationsWithInitialType(initialTransportationsType)
        }
    }

    private fun checkUserFeatures() {
        viewModelScope.launch {
            // Replacing the state with HideSearchIcon drops any Initial flags already set. The
            // next onTransportationsToCheckUpdated rebuilds an Initial state with the icon hidden.
            if (userFeaturesModel.isAnonymousCarrier) {
                mutableScreenState.value = TransportationsTabsScreenState.HideSearchIcon
            }
        }
    }

    /**
     * The incoming map replaces the previous flags wholesale, so a type absent from it loses its
     * entry.
     */
    fun onTransportationsToCheckUpdated(
        transportationsMap: Map<TransportationsType, List<Transportation>>,
    ) {
        // Copies the current state, so a hidden search icon stays hidden; HideSearchIcon becomes
        // an Initial state that hides it. A type maps to true when its list is non-empty; for
        // example, two ACTIVE items give ACTIVE to true.
        mutableScreenState.value = (mutableScreenState.value as? TransportationsTabsScreenState.Initial
            ?: TransportationsTabsScreenState.Initial(isSearchIconHidden = true)).copy(
            hasTransportationsToCheckMap = transportationsMap.mapValues { it.value.isNotEmpty() },
        )
    }

    private suspend fun slideToTransportationsWithInitialType(
        initialTransportationsType: TransportationsType,
    ) {
        // Sent exactly once per ViewModel, from init, so a configuration change that keeps this
        // ViewModel does not slide the pager again.
        screenEventChannel.send(TransportationsTabsScreenEvent.SlideToTab(initialTransportationsType))
    }
}
