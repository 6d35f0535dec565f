/*
 * Creates ServiceContractsViewModel with the status given to this factory and a
 * ServiceContractsModel from provideModel, whatever class is requested.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.service_contracts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.data.constants.ContractStatus
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ServiceContractsViewModelFactory(
    private val contractStatus: ContractStatus
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T is unchecked, so asking this factory for another ViewModel type fails only
     * where the caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T: ViewModel> create(modelClass: Class<T>): T {
        return ServiceContractsViewModel(
            contractStatus,
            provideModel<ServiceContractsModel>()
        ) as T
    }
}
