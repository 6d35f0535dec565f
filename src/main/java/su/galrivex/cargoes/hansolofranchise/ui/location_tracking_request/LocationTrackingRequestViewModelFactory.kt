/*
 * Supplies LocationTrackingRequestViewModel to a ViewModelProvider, obtaining a
 * LocationTrackingModel through provideModel each time create runs, so every new view model gets
 * whatever provideModel returns at that moment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.location_tracking_request

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel

class LocationTrackingRequestViewModelFactory : ViewModelProvider.NewInstanceFactory() {
  /**
   * Ignores modelClass and always builds LocationTrackingRequestViewModel.
   */
  @Suppress("UNCHECKED_CAST")
  override fun <T : ViewModel> create(modelClass: Class<T>): T =
    LocationTrackingRequestViewModel(provideModel<LocationTrackingModel>()) as T
}
