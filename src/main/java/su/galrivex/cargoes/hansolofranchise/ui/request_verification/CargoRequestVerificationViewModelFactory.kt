/*
 * Builds the verification view model from the request type, cargo request and verification handed
 * to the constructor, adding a CargosModel obtained through provideModel, so the view-model
 * provider can create it with those arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CargoRequestVerificationViewModelFactory(
    private val requestType: RequestType,
    private val cargoRequest: CargoRequest,
    private val requestVerification: RequestVerification
) : ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never consulted: every call yields a CargoRequestVerificationViewModel,
        // and the cast to T is unchecked because T is erased.
        return CargoRequestVerificationViewModel(
            requestType,
            cargoRequest,
            requestVerification,
            provideModel(provideDependency()).getModel(CargosModel::class.java)
        ) as T
    }
}
