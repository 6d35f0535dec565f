/*
 * Builds TransportationRejectViewModel from the request id in the navigation arguments and a
 * RequestDetailsModel obtained through provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class TransportationRejectViewModelFactory(
    private val navArgs: TransportationRejectFragmentArgs,
): ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked: whatever modelClass asks for, this factory returns a
     * TransportationRejectViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return TransportationRejectViewModel(
            navArgs.requestId,
            provideModel<RequestDetailsModel>(),
        ) as T
    }

}
