/*
 * Drives a dialog for linking Telegram: on creation it loads the agreements and publishes the
 * contact-policy one as screen state, the checkbox handler republishes that stored agreement with
 * the tick value, and the connect handler fetches a link and sends it as a one-shot event for the
 * view to open. State goes through a StateFlow that keeps only the latest value, while events go
 * through a channel so each is consumed once. Either request failing sets the Error state, and the
 * repeat handler then starts the load again.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.telegram_connecting_bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.core.entities.agreement.AgreementType
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement.Agreement
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel

class TelegramConnectingDialogViewModel(
    private val agreementModel: AgreementModel,
    private val userModel: UserModel
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends; events wait in the buffer until the view
     * collects them, and receiveAsFlow hands each one to a single collector.
     */
    private val screenEventChannel = Channel<TelegramConnectingDialogEvent>(Channel.UNLIMITED)
    val screenEventFLow: Flow<TelegramConnectingDialogEvent>
        get() = screenEventChannel.receiveAsFlow()

    private val mutableScreenState = MutableStateFlow<TelegramConnectingDialogState>(TelegramConnectingDialogState.Initial)
    val screenState: StateFlow<TelegramConnectingDialogState>
        get() = mutableScreenState.asStateFlow()

    /**
     * Null until a load succeeds and finds a contact policy, so a checkbox change before that
     * carries null.
     */
    private var agreement: Agreement? = null

    init {
        loadContactPolicy()
    }

    /**
     * Each call launches a new load. If no agreement has the CONTACT_POLICY type, the state is
     * left at Loading, and a result that is neither Success nor Error changes nothing.
     */
    private fun loadContactPolicy(): Job = viewModelScope.launch {
        mutableScreenState.value = TelegramConnectingDialogState.Loading

        val result = agreementModel.getAgreements()
        if (result is ExecutionResult.Success) {
            val contactPolicy = result.data.find { it.type == AgreementType.CONTACT_POLICY }
            if (contactPolicy != null) {
                prepareContactPolicy(contactPolicy)
            }
        } else if (result is ExecutionResult.Error) {
            // Error replaces the whole state, so the state no longer holds the loaded agreement.
            // Retrying reloads it.
            mutableScreenState.value = TelegramConnectingDialogState.Error
        }
    }

    private fun prepareContactPolicy(agreement: Agreement) {
        this.agreement = agreement
        mutableScreenState.value = TelegramConnectingDialogState.AgreementReady(agreement)
    }

    fun onConnectBtnClick(): Job = viewModelScope.launch {
        val result = userModel.getTelegramConnectionLink()
        if (result is ExecutionResult.Success) {
            // Sent as an event rather than state because a StateFlow replays its latest value to
            // every new collector, while a consumed channel event is not delivered again.
            screenEventChannel.send(TelegramConnectingDialogEvent.OpenTelegramScreen(result.data.link))
        } else if (result is ExecutionResult.Error){
            mutableScreenState.value = TelegramConnectingDialogState.Error
        }
    }

    fun onContactPolicyCheckboxChanged(isChecked: Boolean) {
        // This replaces AgreementReady, so the loaded agreement goes along for a recreated view to
        // show it again.
        mutableScreenState.value = TelegramConnectingDialogState.CheckboxChanged(isChecked, agreement)
    }

    fun onRepeatBtnClick() {
        loadContactPolicy()
    }
}
