/*
 * Builds CargoSubscriptionsViewModel with the subscription model and the user features model, both
 * taken from provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class CargoSubscriptionsViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never checked. Every create call returns a new CargoSubscriptionsViewModel,
     * cast to the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both models are fetched again on each create call.
        return CargoSubscriptionsViewModel(
            cargoSubscriptionModel = provideModel<CargoSubscriptionModel>(),
            userFeaturesModel = provideModel<UserFeaturesModel>()
        ) as T
    }
}
