/*
 * Creates the verification view model from the screen data given at construction. It also supplies
 * a request details model resolved through the dependency helpers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification.TransportationRequestVerificationScreenData
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

internal class TransportationRequestVerificationViewModelFactory(
    private val screenData: TransportationRequestVerificationScreenData,
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TransportationRequestVerificationViewModel(
            screenData.isEditing,
            screenData.requestId,
            screenData.requestVerification,
            screenData.transportationStatusName,
            provideModel<RequestDetailsModel>(provideDependency()),
            screenData.operationsRequestBody,
        ) as T
}
