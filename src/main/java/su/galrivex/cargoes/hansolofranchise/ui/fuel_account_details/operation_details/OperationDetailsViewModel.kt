/*
 * Loads one transaction's details for the details screen and, when a notification id is given,
 * updates the notification flags and calls readNotification for it. Both jobs start from init in
 * viewModelScope. A successful result goes through OperationDetailsGenerator into a Success state,
 * and a failed one becomes Error. The state is published through a StateFlow that starts at
 * Loading. A retry re-runs the same load, and navigation requests leave as one-shot events through
 * a channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionDetailsResponse
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.transactions.TransactionsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class OperationDetailsViewModel(
    private val transactionId: String,
    private val notificationId: String?,
    private val notificationsModel: NotificationsModel,
    private val refreshNotificationsModel: RefreshNotificationsModel,
    private val unreadNotificationsModel: UnreadNotificationsModel,
    private val transactionsModel: TransactionsModel,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    private val mutableScreenState = MutableStateFlow<OperationDetailsScreenState>(OperationDetailsScreenState.Loading)
    /**
     * With UNLIMITED capacity, send never suspends for lack of a collector, so events raised while
     * the screen is not collecting are buffered and delivered later.
     */
    private val screenEventChannel = Channel<OperationDetailsScreenEvent>(Channel.UNLIMITED)

    private var loadTransactionDetailsJob: Job? = null
    private var readNotificationJob: Job? = null

    /**
     * Init runs after the fields above are set, which it relies on because loadTransactionDetails
     * writes mutableScreenState and assigns the job fields.
     */
    init {
        loadTransactionDetails()
        readNotificationIfNeed()
    }

    val screenStateFlow: StateFlow<OperationDetailsScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * receiveAsFlow over a single channel means each event reaches only one collector, even if the
     * screen collects from two places.
     */
    val screenEventFlow: Flow<OperationDetailsScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    fun onRepeatLoadTransactionDetailsClicked() {
        loadTransactionDetails()
    }

    /**
     * A coroutine is launched because send is suspending; with the unlimited channel it returns
     * without waiting.
     */
    fun navigateToMapByPointId(pointId: String) {
        viewModelScope.launch {
            sendEvent(
                OperationDetailsScreenEvent.NavigateToMapByPointId(
                    pointId
                )
            )
        }
    }

    /**
     * Loading is set first so that a retry from Error shows progress at once. Any earlier load job
     * is cancelled, so at most one load job is tracked.
     */
    private fun loadTransactionDetails() {
        mutableScreenState.value = OperationDetailsScreenState.Loading
        loadTransactionDetailsJob?.cancel()
        loadTransactionDetailsJob = viewModelScope.launch {
            getTransactionDetails()
        }
    }

    private suspend fun getTransactionDetails() {
        val result = transactionsModel.getTransactionDetails(transactionId)

        when (result) {
            is ExecutionResult.Success -> onLoadTransactionDetailsSuccess(result)
            is ExecutionResult.Error -> onLoadTransactionDetailsError()
        }
    }

    /**
     * The map flag is read when each load succeeds, not at construction. Null header strings
     * become empty strings, so Success always carries non-null text.
     */
    private fun onLoadTransactionDetailsSuccess(result: ExecutionResult.Success<TransactionDetailsResponse>) {
        val viewPointOfSalesMap = userFeaturesModel.isViewPointOfSalesMap
        val generator = OperationDetailsGenerator(result.data, viewPointOfSalesMap)
        val operationRowItems = generator.generateOperationRowItems()

        mutableScreenState.value = OperationDetailsScreenState.Success(
            generator.getCategoryName().orEmpty(),
            generator.getCreationDate().orEmpty(),
            generator.getTotalCost().orEmpty(),
            operationRowItems
        )
    }

    private fun onLoadTransactionDetailsError() {
        mutableScreenState.value = OperationDetailsScreenState.Error
    }

    /**
     * A null id and an empty id both mean there is no notification, and nothing is launched.
     * Otherwise, one coroutine changes both flags before calling readNotification.
     */
    private fun readNotificationIfNeed() {
        val notificationId = notificationId.orEmpty()
        if (notificationId.isEmpty())
            return

        readNotificationJob?.cancel()
        readNotificationJob = viewModelScope.launch {
            unreadNotificationsModel.setHasUnreadInformationNotifications(false)
            refreshNotificationsModel.setHasNewInformationNotifications(true)
            notificationsModel.readNotification(notificationId)
        }
    }

    private suspend fun sendEvent(event: OperationDetailsScreenEvent) {
        screenEventChannel.send(event)
    }
}
