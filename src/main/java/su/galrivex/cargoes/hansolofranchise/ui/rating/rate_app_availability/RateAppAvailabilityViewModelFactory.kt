/*
 * Supplies RateAppAvailabilityViewModel with a RatingModel resolved through provideModel at the
 * moment the view model is created.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app_availability

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingModel

/**
 * The factory is stateless: nothing is cached between create calls, so each call resolves
 * RatingModel anew.
 */
class RateAppAvailabilityViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * Ignores modelClass and always builds RateAppAvailabilityViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        RateAppAvailabilityViewModel(ratingModel = provideModel<RatingModel>()) as T
}
