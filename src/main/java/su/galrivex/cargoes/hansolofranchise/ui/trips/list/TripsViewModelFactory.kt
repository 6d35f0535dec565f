/*
 * Builds a TripsViewModel for one fixed TripsType and takes its TripsModel from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.trips.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.trips.TripsModel
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

@Suppress("UNCHECKED_CAST")
class TripsViewModelFactory(
    private val tripsType: TripsType
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored, so a TripsViewModel is returned for any requested class, cast
     * unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        TripsViewModel(
            tripsType = tripsType,
            tripsModel = provideModel<TripsModel>()
        ) as T
}
