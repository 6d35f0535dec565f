/*
 * Builds the Telegram connecting dialog's view model, passing it an AgreementModel and a
 * UserModel. Both are fetched from provideModel on each create call, and the factory itself keeps
 * nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.telegram_connecting_bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel

/**
 * Returns a TelegramConnectingDialogViewModel for whatever modelClass is asked for.
 */
class TelegramConnectingDialogViewModelFactory : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Both models are resolved only when the view model is created, not when the factory is
        // constructed.
        return TelegramConnectingDialogViewModel(provideModel<AgreementModel>(), provideModel<UserModel>()) as T
    }
}
