/*
 * Builds NewsSubscriptionSuggestionViewModel with the UserModel from provideModel, whatever class
 * was asked for.
 */
package su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel

class NewsSubscriptionSuggestionViewModelFactory : ViewModelProvider.NewInstanceFactory() {
    /**
     * The cast is unchecked, so asking for another ViewModel type fails only where the result is
     * used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        NewsSubscriptionSuggestionViewModel(userModel = provideModel<UserModel>()) as T
}
