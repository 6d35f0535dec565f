/*
 * Drives the search tab host. It tells the screen which tabs to show, and it keeps a
 * SearchScreenData of two badge flags that it publishes as SearchScreenState.Success. Two
 * collectors started in init feed those flags from the unread-notifications model and the filters
 * model, and every change goes through updateScreenData. One-off commands, such as a tab switch or
 * a loaded subscription, go out as SearchScreenEvent values through a channel, not through the
 * state. When a subscription id is given, the state is Loading during the fetch; updateScreenData
 * only stores data during that time, and the data is published when the fetch ends.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SearchTab

/**
 * Host of the search tabs: which tabs the user has, the filters badge, the subscriptions tab badge
 * and the start tab or subscription given by the navigation arguments.
 */
class SearchViewModel(
    private val subscriptionId: String?,
    private val userFeaturesModel: UserFeaturesModel,
    private val cargosFiltersModel: CargosFiltersModel,
    private val unreadNotificationsModel: UnreadNotificationsModel,
    private val cargoSubscriptionModel: CargoSubscriptionModel,
    private val toTrades: Boolean
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends, and events raised in init wait in the buffer
     * until the screen starts collecting. Each event reaches one collector only.
     */
    private val searchScreenEventChannel = Channel<SearchScreenEvent>(Channel.UNLIMITED)
    /**
     * Stays Initial until the first badge change or the subscription load publishes something.
     */
    private val mutableSearchScreenState = MutableStateFlow<SearchScreenState>(SearchScreenState.Initial)
    /**
     * Holds the latest badge flags. They are kept even while the state is Loading, so nothing is
     * lost when the load ends.
     */
    private var screenData = SearchScreenData()

    /**
     * receiveAsFlow shares the one channel: two collectors would split the events between them,
     * and neither would get all of them.
     */
    val searchScreenEventFlow: Flow<SearchScreenEvent> get() = searchScreenEventChannel.receiveAsFlow()
    val searchScreenStateFlow: StateFlow<SearchScreenState> get() = mutableSearchScreenState.asStateFlow()

    /**
     * Read from the model on each access, not cached.
     */
    val isAllowFavorites: Boolean get() = userFeaturesModel.isAllowFavorites

    init {
        // Sent once at creation. A later change of this feature in the model is not sent again.
        sendEvent(SearchScreenEvent.UserFeaturesUpdated(userFeaturesModel.isSearchCargoesByNumberAvailable))
        viewModelScope.launch {
            // A push about a subscription lights the tab badge; it stays until that tab is opened.
            unreadNotificationsModel.hasNewCargosSearchNotificationsFlow.collect { hasNew ->
                if (hasNew) updateScreenData(screenData.copy(hasNewCargoSubscriptionNotifications = true))
            }
        }
        viewModelScope.launch {
            // The filters badge lights when the filters differ, by equals, from a default-built
            // CargosFilters. For example, resetting to CargosFilters() clears it.
            cargosFiltersModel.cargosFiltersFlow.collect { filters ->
                updateScreenData(screenData.copy(isCargosFiltersApplied = filters != CargosFilters()))
            }
        }
        // Opens the trades tab at start when the navigation arguments ask for it.
        if (toTrades) sendEvent(SearchScreenEvent.SearchTabSwitchedEvent(SearchTab.MY_TRADES))
        // If both flags are set, the ALL_CARGOS switch from a successful load is sent only after
        // the fetch, so it follows the MY_TRADES switch.
        subscriptionId?.let { viewModelScope.launch { loadSubscription(it) } }
    }

    /**
     * Keeps enum declaration order. The when has no else branch, so a new SearchTab value must be
     * listed here before this compiles.
     */
    fun getAvailableTabs(): Array<SearchTab> = SearchTab.values().filter {
        when (it) {
            SearchTab.MY_TRADES -> userFeaturesModel.isViewMyTrades
            SearchTab.FAVORITES -> userFeaturesModel.isAllowFavorites
            SearchTab.LOAD_REQUESTS -> userFeaturesModel.isSetLoadRequests
            // These two tabs are shown to every user, whatever their features.
            SearchTab.ALL_CARGOS, SearchTab.CARGO_SUBSCRIPTIONS -> true
        }
    }.toTypedArray()

    fun onSearchTabChanged(searchTab: SearchTab) {
        // Only opening the subscriptions tab clears the badge. A false value from the
        // notifications flow never clears it.
        if (searchTab == SearchTab.CARGO_SUBSCRIPTIONS && screenData.hasNewCargoSubscriptionNotifications) {
            updateScreenData(screenData.copy(hasNewCargoSubscriptionNotifications = false))
        }
    }

    fun onCargosSearchNotificationsViewed() {
        // Clears the flag in the shared model only. The badge in screenData is cleared separately,
        // by onSearchTabChanged.
        unreadNotificationsModel.setHasUnreadCargosSearchNotifications(false)
    }

    private suspend fun loadSubscription(id: String) {
        // While the state is Loading, updateScreenData stores badge changes without publishing
        // them.
        mutableSearchScreenState.value = SearchScreenState.Loading
        val result = cargoSubscriptionModel.getCargoSubscriptionDetails(id)
        // Success is published whatever the result. It uses screenData as it is now, which
        // includes badge changes made during the fetch. On failure no event is sent and the tab
        // stays as it was.
        mutableSearchScreenState.value = SearchScreenState.Success(screenData)
        if (result is ExecutionResult.Success) {
            sendEvent(SearchScreenEvent.SearchTabSwitchedEvent(SearchTab.ALL_CARGOS))
            sendEvent(SearchScreenEvent.SubscriptionReceivedEvent(result.data))
        }
    }

    private fun updateScreenData(data: SearchScreenData) {
        screenData = data
        // Compares against the Loading object. During a subscription fetch the new data waits in
        // screenData until loadSubscription publishes it.
        if (mutableSearchScreenState.value != SearchScreenState.Loading) {
            mutableSearchScreenState.value = SearchScreenState.Success(data)
        }
    }

    private fun sendEvent(event: SearchScreenEvent) {
        // Each event is sent from its own coroutine on viewModelScope, so callers never suspend.
        viewModelScope.launch { searchScreenEventChannel.send(event) }
    }
}
