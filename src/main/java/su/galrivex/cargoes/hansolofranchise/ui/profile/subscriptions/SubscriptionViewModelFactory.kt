/*
 * Builds the subscriptions view model and gives it a SubscriptionModel from provideModel. The
 * factory holds no state, so each create call asks provideModel again.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.subscriptions.SubscriptionModel

/**
 * Returns a SubscriptionsViewModel for whatever modelClass is asked for.
 */
class SubscriptionViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is never inspected, and the cast to T is unchecked, so no type check happens
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return SubscriptionsViewModel(provideModel<SubscriptionModel>()) as T
    }
}
