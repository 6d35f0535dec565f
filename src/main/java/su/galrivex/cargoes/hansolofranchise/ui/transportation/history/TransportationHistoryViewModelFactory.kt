/*
 * Builds the history view model from the request id and request number in the navigation
 * arguments, with a RequestDetailsModel obtained through provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel

class TransportationHistoryViewModelFactory(
    private val navArgs: TransportationHistoryFragmentArgs
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val requestId = navArgs.requestId
        val requestNumber = navArgs.requestNumber
        val requestDetailsModel = provideModel<RequestDetailsModel>()

        // Returns the same view model type whatever modelClass names, with an unchecked cast to T.
        return TransportationHistoryViewModel(
            requestId = requestId,
            requestNumber = requestNumber,
            requestDetailsModel = requestDetailsModel
        ) as T
    }
}
