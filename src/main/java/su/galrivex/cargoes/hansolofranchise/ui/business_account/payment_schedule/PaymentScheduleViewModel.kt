/*
 * Loads one wallet's payment schedule when the view model is created and again on each retry, and
 * exposes the result to the UI as a read-only StateFlow. Each load cancels the previous job, marks
 * the state as loading, calls the business account model, and then moves to error or success.
 * Every state setter changes the private screenData copy first and then publishes it, so the flow
 * holds the latest snapshot.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.payment_schedule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.PaymentSchedule
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WalletPaymentSchedule
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel

class PaymentScheduleViewModel(
    private val walletId: String,
    private val businessAccountModel: BusinessAccountModel
) : ViewModel() {

    /**
     * Builds the view model with the given wallet id and a BusinessAccountModel obtained through
     * provideModel.
     */
    class Factory(
        private val walletId: String
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PaymentScheduleViewModel(
                walletId = walletId,
                businessAccountModel = provideModel<BusinessAccountModel>()
            ) as T
        }
    }

    val screenStateFlow: StateFlow<PaymentScheduleScreenData> get() = mutableScreenState.asStateFlow()

    fun onTryAgain() {
        loadPaymentSchedule()
    }

    private var loadPaymentScheduleJob: Job? = null

    private var screenData: PaymentScheduleScreenData = PaymentScheduleScreenData()

    private val mutableScreenState = MutableStateFlow(screenData)

    /**
     * Placed after the field initializers so the job, screenData and the flow already exist when
     * the first load starts.
     */
    init {
        loadPaymentSchedule()
    }

    private fun loadPaymentSchedule() {
        // Cancelling the earlier request keeps a slower, older response from overwriting the state
        // of a newer one.
        loadPaymentScheduleJob?.cancel()
        loadPaymentScheduleJob = viewModelScope.launch {
            setScreenStateToLoading()
            val result: ExecutionResult<WalletPaymentSchedule> = businessAccountModel
                .getWalletPaymentSchedule(walletId)
            when (result) {
                is ExecutionResult.Error -> setScreenStateToError()
                is ExecutionResult.Success -> setScreenStateToSuccess(result)
            }
        }
    }

    private fun setScreenStateToLoading() {
        // Items are left untouched, so a retry after a success keeps the old list while loading.
        screenData = screenData.copy(
            isLoading = true,
            isError = false
        )
        updateScreenState()
    }

    private fun setScreenStateToError() {
        screenData = screenData.copy(
            isLoading = false,
            isError = true
        )
        updateScreenState()
    }

    private fun setScreenStateToSuccess(
        result: ExecutionResult.Success<WalletPaymentSchedule>
    ) {
        // A null schedule gives an empty list and null entries are dropped, e.g. [a, null, b]
        // becomes [a, b].
        val itemsToShow: List<PaymentSchedule> = result.data.schedule
            ?.filterNotNull().orEmpty()
        screenData = screenData.copy(
            isLoading = false,
            isError = false,
            items = itemsToShow
        )
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }
}
