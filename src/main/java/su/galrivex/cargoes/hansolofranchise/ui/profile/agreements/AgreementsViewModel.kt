/*
 * Loads agreements through AgreementModel and exposes the outcome as a StateFlow of
 * AgreementState. Loading starts on construction; a repeat click or a swipe reloads with a
 * different in-progress state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.agreements

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementModel

class AgreementsViewModel(
    private val agreementModel: AgreementModel
) : ViewModel() {

    /**
     * The empty AgreementReady value is replaced with AgreementLoad in init, before a caller can
     * read screenState.
     */
    private val mutableScreenState: MutableStateFlow<AgreementState> =
        MutableStateFlow(AgreementState.AgreementReady(emptyList()))

    val screenState: StateFlow<AgreementState> get() = mutableScreenState.asStateFlow()

    init {
        mutableScreenState.value = AgreementState.AgreementLoad
        getAgreement()
    }

    /**
     * Runs on viewModelScope, so the load is cancelled when the ViewModel is cleared. Success maps
     * to AgreementReady with the data, and Error to AgreementError.
     */
    private fun getAgreement() {
        viewModelScope.launch {
            mutableScreenState.value = when (val result = agreementModel.getAgreements()) {
                is ExecutionResult.Success -> AgreementState.AgreementReady(result.data)
                is ExecutionResult.Error -> AgreementState.AgreementError
            }
        }
    }

    fun onRepeatButtonClick() {
        mutableScreenState.value = AgreementState.AgreementLoad
        getAgreement()
    }

    /**
     * This sets AgreementRefresh instead of AgreementLoad, so the UI can tell a pull-to-refresh
     * apart from a full reload.
     */
    fun onSwipeToRefresh() {
        mutableScreenState.value = AgreementState.AgreementRefresh
        getAgreement()
    }
}
