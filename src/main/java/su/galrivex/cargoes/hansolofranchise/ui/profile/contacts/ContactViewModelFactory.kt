/*
 * Builds ContactViewModel from the ContactsModel returned by provideModel and the factory's
 * regional flag, which is false by default.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.contact.ContactsModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ContactViewModelFactory(private val isRegional: Boolean = false) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the result is cast, so this factory must only be asked for
     * ContactViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ContactViewModel(
            provideModel<ContactsModel>(),
            isRegional
        ) as T
    }
}
