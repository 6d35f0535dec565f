/*
 * Builds the operation data input view model for one screen. The screen data comes in through the
 * constructor, the four service dependencies are fetched through provideDependency when create
 * runs, and all five are then passed to the view model constructor.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.IArrivalApiFabric
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationDataInputScreenData
import su.galrivex.cargoes.hansolofranchise.depart_arrival.di.ArrivalTransportationController
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender

class TransportationOperationDataInputViewModelFactory(
    private val screenData: OperationDataInputScreenData
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is never checked: the result is always a
     * TransportationOperationDataInputViewModel cast unchecked to T, so callers must ask for that
     * class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val arrivalApiFabric: IArrivalApiFabric by provideDependency()
        val arrivalTransportationController: ArrivalTransportationController by provideDependency()
        val updateChecker: IUpdateChecker by provideDependency()
        val locationSender: LocationSender by provideDependency()

        return TransportationOperationDataInputViewModel(
            arrivalApiFabric,
            arrivalTransportationController,
            updateChecker,
            locationSender,
            screenData
        ) as T
    }
}
