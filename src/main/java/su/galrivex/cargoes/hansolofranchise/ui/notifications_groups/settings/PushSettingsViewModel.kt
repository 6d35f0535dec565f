/*
 * Runs a push-notification settings screen. On creation and on retry it cancels any earlier load,
 * marks the screen as loading, fetches push groups from NotificationsModel, and publishes either
 * an error or the groups together with a map of per-group toggles. Screen data and the toggle map
 * live in private mutable fields and are copied into two StateFlows only when their update methods
 * run, so every change must be followed by that call. Toggle changes are written to
 * PushNotificationsUtils first and then to local state, and navigation requests go out through a
 * channel. checkNotificationSettings re-reads the system notification permission whenever it is
 * called; nothing in this class calls it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notifications_groups.settings

import androidx.core.app.NotificationManagerCompat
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
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.PushGroupItemResponse
import su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings.PushGroupResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.push.PushNotificationsUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class PushSettingsViewModel(
    private val notificationsModel: NotificationsModel
) : ViewModel() {

    private var screenData = PushSettingsScreenData()
    /**
     * With UNLIMITED capacity, sending never suspends, and events are buffered until the UI
     * collects them; receiveAsFlow hands each event to only one collector.
     */
    private val screenEventChannel = Channel<PushSettingsScreenEvent>(Channel.UNLIMITED)
    /**
     * screenData is the source of truth; this flow sees a change only after updateScreenState.
     */
    private val mutableScreenState = MutableStateFlow(screenData)
    private var loadPushSettingsJob: Job? = null

    /**
     * Keyed by push item id; true means the id is not in the exception list.
     */
    private var pushNotificationToggles = mutableMapOf<String, Boolean>()
    private val mutableToggleState = MutableStateFlow<Map<String, Boolean>>(emptyMap())

    val screenEventFlow: Flow<PushSettingsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()
    val screenStateFlow: StateFlow<PushSettingsScreenData>
        get() = mutableScreenState.asStateFlow()
    val toggleStateFlow: StateFlow<Map<String, Boolean>>
        get() = mutableToggleState.asStateFlow()


    /**
     * The first value collectors see is the default PushSettingsScreenData; the loading copy is
     * set later, inside the launched coroutine.
     */
    init {
        refreshSettings()
    }

    fun onTryAgain() = refreshSettings()

    fun onAllPushNotificationsToggleChange(isChecked: Boolean) =
        setAllPushNotificationsToggleChange(isChecked)

    fun onPushNotificationToggleChange(id: String, isChecked: Boolean) =
        setPushNotificationToggleChange(id, isChecked)

    fun onNotificationsSettingsClicked() =
        viewModelScope.launch { sendEvent(PushSettingsScreenEvent.OpenNotificationsSettings) }

    fun checkNotificationSettings() {
        screenData = screenData.copy(isNotificationsDisabledInSettings = isNotificationsDisabled())
        updateScreenState()
    }

    /**
     * Builds the view model with the NotificationsModel from provideModel; the cast assumes this
     * factory is only asked for PushSettingsViewModel.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PushSettingsViewModel(
                provideModel<NotificationsModel>()
            ) as T
        }
    }

    /**
     * Reflects the system-level permission for the whole app, separate from the in-app toggles.
     */
    private fun isNotificationsDisabled(): Boolean =
        !NotificationManagerCompat.from(provideApplicationContext()).areNotificationsEnabled()

    private fun isAllPushNotificationsEnabled(): Boolean =
        PushNotificationsUtils.isAllPushNotificationsEnabled()

    private fun refreshSettings() {
        // Cancelling the older job keeps its late result from overwriting the state of a newer
        // request.
        loadPushSettingsJob?.cancel()
        loadPushSettingsJob = viewModelScope.launch {
            setScreenStateToLoading()
            loadPushSettings()
        }
    }

    private suspend fun loadPushSettings() {
        when (val result = notificationsModel.getPushForSettings()) {
            is ExecutionResult.Success -> setScreenStateToSuccess(result.data)
            is ExecutionResult.Error -> setScreenStateToError()
        }
    }

    private fun setScreenStateToLoading() {
        // Only the two flags change, so items from an earlier success stay in screenData.
        screenData = screenData.copy(isLoading = true, isError = false)
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(isLoading = false, isError = true)
        updateScreenState()
    }

    private fun setScreenStateToSuccess(items: List<PushGroupResponse>) {
        val allPushItems = mutableListOf<PushGroupItemResponse>()
        // Flattens all groups into one list, so groups with 2 and 3 items give 5 items; the result
        // of map is discarded.
        items.map { allPushItems.addAll(it.items) }
        generatePushToggles(allPushItems)
        screenData = screenData.copy(
            isLoading = false,
            isError = false,
            isAllPushNotificationsEnabled = isAllPushNotificationsEnabled(),
            items = items
        )
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }


    private fun updateToggleState() {
        // toMap emits a snapshot; re-emitting the same mutated map would compare equal to the
        // current value, and StateFlow would not emit it.
        mutableToggleState.value = pushNotificationToggles.toMap()
    }

    private fun generatePushToggles(pushItems: List<PushGroupItemResponse>) {
        val groupIdsInExceptionList = PushNotificationsUtils.getGroupsInExceptionList()

        // Clearing first drops ids that the new response no longer contains.
        pushNotificationToggles.clear()
        pushNotificationToggles.putAll(
            pushItems.mapNotNull { createPushToggle(it, groupIdsInExceptionList) }
        )

        updateToggleState()
    }

    private fun createPushToggle(
        pushItem: PushGroupItemResponse,
        groupIdsInExceptionList: List<String>
    ): Pair<String, Boolean>? {
        // Items without an id get no toggle. For an exception list of ["a"] and item ids a, b and
        // null, the map is {a=false, b=true}.
        val key = pushItem.id ?: return null
        val isEnabled = !groupIdsInExceptionList.contains(key)
        return key to isEnabled
    }

    private fun setPushNotificationToggleChange(id: String, isChecked: Boolean) {
        if (isChecked) {
            PushNotificationsUtils.removeGroupIdFromExceptionList(id)
        } else {
            PushNotificationsUtils.writeGroupIdToExceptionList(id)
        }
        // This adds an entry even for an id that was not in the loaded map.
        pushNotificationToggles[id] = isChecked

        updateToggleState()
    }

    private fun setAllPushNotificationsToggleChange(isChecked: Boolean) {
        // Only the global flag changes; the per-group exception list and the toggle map stay as
        // they are.
        PushNotificationsUtils.setAllPushNotificationsEnabled(isChecked)
        screenData = screenData.copy(isAllPushNotificationsEnabled = isChecked)
        updateScreenState()
    }

    private suspend fun sendEvent(event: PushSettingsScreenEvent) {
        screenEventChannel.send(event)
    }

}
