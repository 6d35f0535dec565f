/*
 * Builds CargoSubscriptionCreatingViewModel for the subscription id held by the factory.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel

/**
 * A null id is passed through unchanged to the view model.
 */
class CargoSubscriptionCreatingViewModelFactory(private val cargoSubscriptionId: String?) :
    ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never checked. Every create call returns this view model, cast to the
     * requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The subscription model is fetched from provideModel on each create call.
        return CargoSubscriptionCreatingViewModel(
            cargoSubscriptionId = cargoSubscriptionId,
            cargoSubscriptionModel = provideModel<CargoSubscriptionModel>()
        ) as T
    }
}
