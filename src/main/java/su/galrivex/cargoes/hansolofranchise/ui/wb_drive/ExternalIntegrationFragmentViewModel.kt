/*
 * Backs the external integration instruction screen. Its state is a `ScreenState` held in a
 * `StateFlow`: it starts with only the integration type, and `init` then adds the string resources
 * read from `UserFeaturesRepository`. Each click handler logs an analytics event where one is
 * called, takes links or copy text from that state or from app resources, and emits a one-off
 * `ScreenEvent`. Those events pass through an unlimited channel that the fragment collects as
 * `eventFlow`. `Factory` builds the view model from the navigation arguments plus the injected
 * repository.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.screens.other.ExternalIntegrationScreenAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesRepository
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ExternalIntegrationFragmentViewModel(
    private val userFeaturesRepository: UserFeaturesRepository,
    private val externalType: ExternalIntegrationTypeStatus,
    cargoId: String,
    orderKeySt: String?,
    private val fromSuccess: Boolean
) : ViewModel() {
    companion object {
        const val INSTRUCTION_URL =
            "https://cargo-platform.example/platform/%D0%98%D0%BD%D1%81%D1%82%D1%80%D1%83%D0%BA%D1%86%D0%B8%D1%8F%20%D0%B4%D0%BB%D1%8F%20%D0%A0%D0%92%D0%91%20v2.pdf"

        /**
         * These are sentinel values matched in `onLinkClicked`; any other string passed there is
         * opened exactly as given.
         */
        const val IOS = "ios"
        const val ANDROID = "android"
    }

    private val analytics = ExternalIntegrationScreenAnalytics(
        itemId = cargoId,
        orderId = orderKeySt,
        integrationTypeStatus = externalType
    )

    private val _state = MutableStateFlow(ScreenState(externalType))
    val stateFlow = _state.asStateFlow()
    /**
     * This is a snapshot of the current state, read at call time by the handlers below.
     */
    private val state: ScreenState get() = stateFlow.value

    /**
     * With an unlimited buffer, `send` never suspends, so events queue until the fragment collects
     * them; `receiveAsFlow` hands each event to a single collector only once.
     */
    private val _eventChannel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val eventFlow = _eventChannel.receiveAsFlow()

    init {
        val resources = userFeaturesRepository.stringResources

        // Until this runs, `stringResources` is null, and the handlers that depend on it emit
        // nothing.
        _state.update {
            it.copy(
                stringResources = resources
            )
        }
    }

    fun onManualClicked() {
        // Types other than WB and OZON ignore the click.
        when (externalType) {
            ExternalIntegrationTypeStatus.WB -> {
                analytics.sendClickDownloadEvent()
                sendEvent(ScreenEvent.OpenLink(INSTRUCTION_URL))
            }

            ExternalIntegrationTypeStatus.OZON -> {
                sendEvent(ScreenEvent.ShowSelectUserRoleDialog)
            }

            else -> {}
        }
    }

    fun onLinkClicked(url: String) {
        // For example, "ios" resolves to the iOS download link from resources. If resources are
        // null or the link is missing, the method returns without sending an event.
        val link = when (url) {
            IOS -> {
                state.stringResources?.ozonModalWindowAppDownloadLinkIOS
            }

            ANDROID -> {
                state.stringResources?.ozonModalWindowAppDownloadLinkAndroid
            }

            else -> {
                url
            }
        } ?: return

        sendEvent(ScreenEvent.OpenLink(link))
    }

    fun onCopyClicked() {
        analytics.sendClickCopyEvent()
        // This `when` is an expression, so it must cover every type; NONE copies nothing.
        val text = when (externalType) {
            ExternalIntegrationTypeStatus.WB -> {
                ResourcesUtils.getString(R.string.wb_drive_info_to_copy)
            }

            ExternalIntegrationTypeStatus.OZON -> {
                // Missing resource fields become empty strings in the formatted text, but null
                // resources skip the copy entirely.
                state.stringResources?.let { resources ->
                    ResourcesUtils.getString(
                        R.string.ozon_manual_to_copy,
                        resources.ozonModalWindowAppName ?: "",
                        resources.ozonModalWindowAppDownloadLinkIOS ?: "",
                        resources.ozonModalWindowAppDownloadLinkAndroid ?: ""
                    )
                } ?: return
            }

            ExternalIntegrationTypeStatus.NONE -> {
                return
            }
        }

        sendEvent(ScreenEvent.Copy(text))
    }

    fun onUnderstandClicked() {
        analytics.sendClickCloseEvent()
        // Arriving from a success screen sends the user to search instead of simply going back.
        sendEvent(if (fromSuccess) ScreenEvent.GoToSearch else ScreenEvent.GoBack)
    }

    fun onForDriverClicked() {
        analytics.sendClickDriverManualEvent()
        // The analytics event is sent even when the link is null or empty and nothing opens.
        state.stringResources?.ozonModalWindowDriverManualDownloadLink?.let { link ->
            if (!link.isEmpty()) {
                sendEvent(ScreenEvent.OpenLink(link))
            }
        }
    }

    fun onForCarrierClicked() {
        analytics.sendClickCarrierManualEvent()
        state.stringResources?.ozonModalWindowCarrierManualDownloadLink?.let { link ->
            if (!link.isEmpty()) {
                sendEvent(ScreenEvent.OpenLink(link))
            }
        }
    }

    /**
     * `send` runs in `viewModelScope`, so pending sends are cancelled when the view model is
     * cleared.
     */
    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    class Factory(private val args: ExternalIntegrationFragmentArgs) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The repository comes from `provideDependency`, and every other constructor argument
         * comes from the fragment's navigation args.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ExternalIntegrationFragmentViewModel(
                provideDependency<UserFeaturesRepository>().value,
                args.externalType,
                args.cargoId,
                args.orderKeySt,
                args.fromSuccess

            ) as T
        }
    }
}
