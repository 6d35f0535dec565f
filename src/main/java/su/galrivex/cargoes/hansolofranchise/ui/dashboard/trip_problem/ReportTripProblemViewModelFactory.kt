/*
 * Builds the report screen's view model from the trip id in the navigation arguments, a TripsModel
 * and a LocationSender taken from the dependency providers.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.trip_problem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.trips.TripsModel
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ReportTripProblemViewModelFactory(private val navArgs: ReportTripProblemFragmentArgs) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast is unchecked: whatever modelClass is asked for, a ReportTripProblemViewModel comes
     * back, so this factory suits only that view model.
     */
    @Suppress("UNCHECKED_CAST") override fun <T : ViewModel> create(modelClass: Class<T>) : T {
        // Declared with by, so the value is fetched through the delegate when it is read as a
        // constructor argument below.
        val locationSender by provideDependency<LocationSender>()
        val tripsModel = provideModel<TripsModel>()
        return ReportTripProblemViewModel(
            navArgs.tripId,
            tripsModel,
            locationSender
        ) as T
    }

}
