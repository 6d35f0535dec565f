/*
 * Builds the search screen's view model whatever class is requested. create resolves four shared
 * models through provideModel and hands them, together with the subscription id and trades flag
 * fixed when the factory was made, to SearchViewModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class SearchViewModelFactory(private val subscriptionId: String?, private val toTrades: Boolean) :
    ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Models are resolved in this order before the view model is built
        val cargosFiltersModel = provideModel<CargosFiltersModel>()
        val unreadNotificationsModel = provideModel<UnreadNotificationsModel>()
        val cargoSubscriptionModel = provideModel<CargoSubscriptionModel>()
        val userFeaturesModel = provideModel<UserFeaturesModel>()
        // Arguments are positional, and userFeaturesModel goes second here even though it is
        // resolved last, so this list must keep the constructor's order rather than the resolution
        // order.
        return SearchViewModel(
            subscriptionId,
            userFeaturesModel,
            cargosFiltersModel,
            unreadNotificationsModel,
            cargoSubscriptionModel,
            toTrades
        ) as T
    }
}
