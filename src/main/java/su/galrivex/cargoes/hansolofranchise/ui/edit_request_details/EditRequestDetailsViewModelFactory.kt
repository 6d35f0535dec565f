/*
 * Builds the ViewModel for the edit-request-details screen. It passes on the contract id and
 * request details given to the factory. It also fetches a RequestDetailsModel and an
 * IUpdateChecker from the app's dependency providers each time create runs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.edit_request_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.EditRequestDetails
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class EditRequestDetailsViewModelFactory(
    private val contractId: String,
    private val requestDetails: EditRequestDetails,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored: create always builds EditRequestDetailsViewModel and casts it
     * unchecked to T, so this factory fits only that ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EditRequestDetailsViewModel(
            contractId,
            requestDetails,
            provideModel<RequestDetailsModel>(),
            provideDependency<IUpdateChecker>().value,
        ) as T
}
