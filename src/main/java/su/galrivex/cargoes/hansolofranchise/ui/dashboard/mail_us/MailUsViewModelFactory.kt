/*
 * Supplies MailUsViewModel to ViewModelProvider, taking its UserFeaturesModel from provideModel.
 * The requested class is ignored, so the cast holds only when MailUsViewModel is the class asked
 * for.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class MailUsViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MailUsViewModel(provideModel<UserFeaturesModel>()) as T
}
