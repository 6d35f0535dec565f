/*
 * Builds TripsTabsViewModel with the trips type held by the factory.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType

class TripsTabsViewModelFactory(private val initialTripsType: TripsType) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, and this view model is returned for any request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = TripsTabsViewModel(initialTripsType) as T
}
