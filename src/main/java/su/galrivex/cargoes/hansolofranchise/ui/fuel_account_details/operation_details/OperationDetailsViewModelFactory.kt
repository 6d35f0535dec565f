/*
 * Builds OperationDetailsViewModel for a ViewModelProvider from the screen's transactionId and
 * optional notificationId, taking the five model dependencies from provideModel. The provider
 * calls create only when no instance is stored for the owner, so an existing view model keeps the
 * ids it was first built with. create ignores modelClass and casts to T, so this factory fits only
 * requests for OperationDetailsViewModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.transactions.TransactionsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class OperationDetailsViewModelFactory(
    private val transactionId: String,
    private val notificationId: String?
) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return OperationDetailsViewModel(
            transactionId,
            notificationId,
            provideModel<NotificationsModel>(),
            provideModel<RefreshNotificationsModel>(),
            provideModel<UnreadNotificationsModel>(),
            provideModel<TransactionsModel>(),
            provideModel<UserFeaturesModel>()
        ) as T
    }
}
