/*
 * Builds the invoice screen's view model from a contract id, an optional notification id and five
 * models obtained through provideModel, passed positionally in the constructor's order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.create_invoice.CreateInvoiceModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel

class CreateInvoiceViewModelFactory(
    private val contractId: String,
    private val notificationId: String?,
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * The requested modelClass is never inspected: each call returns a new CreateInvoiceViewModel
     * cast unchecked to T, so this factory suits only requests for that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = CreateInvoiceViewModel(
        contractId,
        notificationId,
        provideModel<NotificationsModel>(),
        provideModel<RefreshNotificationsModel>(),
        provideModel<UnreadNotificationsModel>(),
        provideModel<ServiceContractsModel>(),
        provideModel<CreateInvoiceModel>(),
    ) as T
}
