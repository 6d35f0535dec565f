/*
 * Loads the dashboard elements for the settings screen and turns each into a visibility setting
 * read from DashboardSettingsStore. It publishes them through a StateFlow and sends one-off
 * navigation events through a channel exposed as a flow. Switch changes only edit the in-memory
 * screenData copy. Nothing is written until onSaveSettings stores the whole list and then emits
 * PopBackStack. Every change replaces screenData with a copy and pushes it to the state flow, so
 * observers always see the latest copy.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.screens.dashboard_settings.DashboardSettingsAnalytics
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsStore
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.DashboardUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementName
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.dashboard.elements.DashboardElementSettings
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class DashboardSettingsViewModel(
    private val userFeaturesModel: UserFeaturesModel,
) : ViewModel() {

    private var initializationJob: Job? = null

    private var screenData: DashboardSettingsScreenData = DashboardSettingsScreenData()
    /**
     * Unlimited capacity means send never suspends, and receiveAsFlow hands each event to a single
     * collector rather than broadcasting it.
     */
    private val screenEventChannel: Channel<DashboardSettingsScreenEvent> =
        Channel(capacity = Channel.UNLIMITED)
    private val mutableScreenState: MutableStateFlow<DashboardSettingsScreenData> =
        MutableStateFlow(screenData)
    /**
     * Each access wraps the same MutableStateFlow in a fresh read-only view, so all collectors
     * observe one state.
     */
    val screenStateFlow: StateFlow<DashboardSettingsScreenData>
        get() = mutableScreenState.asStateFlow()
    val screenEventFlow: Flow<DashboardSettingsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    init {
        initializationScreen()
    }

    fun onBackPressed() {
        DashboardSettingsAnalytics.sendBackEvent()
        viewModelScope.launch {
            sendEvent(DashboardSettingsScreenEvent.PopBackStack)
        }
    }

    fun onTryAgain() {
        initializationScreen()
    }

    fun onSwitchChanged(elementName: DashboardElementName, isVisible: Boolean) {
        if (isVisible) {
            // Analytics fire before the lookup in updateElement, so an event is still sent for a
            // name that is not in the list.
            DashboardSettingsAnalytics.sendAddEvent(name = elementName.label)
        } else {
            DashboardSettingsAnalytics.sendRemoveEvent(name = elementName.label)
        }
        updateElement(elementName = elementName, isVisible = isVisible)
    }

    fun onSaveSettings() {
        DashboardSettingsAnalytics.sendSaveEvent()
        viewModelScope.launch {
            // Saving comes before PopBackStack so the store holds the edited list by the time the
            // screen leaves.
            saveElementsSettings()
            sendEvent(DashboardSettingsScreenEvent.PopBackStack)
        }
    }

    private fun initializationScreen() {
        // A retry cancels any earlier load job, so only the most recent launch is tracked in
        // initializationJob.
        initializationJob?.cancel()
        initializationJob = viewModelScope.launch {
            val dashboardElements = DashboardUtils
                .getDashboardElementsForSettings(
                    userFeaturesModel = userFeaturesModel,
                )
                .map { element -> createElementSettings(elementName = element) }
            // Both status flags are reset once the elements are loaded
            screenData = screenData.copy(false, false, dashboardElements)
            updateScreenState()
        }
    }

    private fun updateElement(elementName: DashboardElementName, isVisible: Boolean) {
        val elements = screenData.elements.toMutableList()
        // If the name is absent, for example before loading finishes, indexOfFirst gives -1 and
        // the state is left untouched.
        val selectedIndex = elements.indexOfFirst { element -> element.elementName == elementName }
        if (selectedIndex == -1) {
            return
        }
        // With [A visible, B visible], onSwitchChanged(B, false) replaces index 1 with B hidden
        // and keeps A unchanged.
        elements[selectedIndex] = elements[selectedIndex].copy(isVisible = isVisible)
        screenData = screenData.copy(
            elements = elements.toList()
        )
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private suspend fun sendEvent(event: DashboardSettingsScreenEvent) {
        screenEventChannel.send(event)
    }

    private fun saveElementsSettings() {
        DashboardSettingsStore.saveElementsSettings(elements = screenData.elements)
    }

    private fun createElementSettings(
        elementName: DashboardElementName,
    ): DashboardElementSettings {
        val elementSettings = DashboardSettingsStore.getElementSettings(elementName = elementName)
        return DashboardElementSettings(
            elementName = elementName,
            isVisible = elementSettings?.isVisible ?: true,
        )
    }

    /**
     * The unchecked cast holds only when modelClass is DashboardSettingsViewModel; the dependency
     * comes from provideModel on every create call.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            DashboardSettingsViewModel(
                userFeaturesModel = provideModel(dependency = provideDependency()).getModel(
                    UserFeaturesModel::class.java
                )
            ) as T
    }

}
