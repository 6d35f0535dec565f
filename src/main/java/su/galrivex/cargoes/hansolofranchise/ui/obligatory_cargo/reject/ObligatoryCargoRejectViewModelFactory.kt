/*
 * Creates the reject view model for a ViewModelProvider. It takes the request id from the dialog's
 * navigation arguments and the obligatory cargo model from a model provider built on the
 * application dependency.
 */
package su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.ObligatoryCargoModel
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

internal class ObligatoryCargoRejectViewModelFactory(
    private val navArgs: ObligatoryCargoRejectDialogFragmentArgs,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dependency = provideDependency<ApplicationSingleton.IDependency>()
        // Each create call looks up the dependency and builds a fresh model provider from it.
        val modelsProvider = provideModel(dependency)

        return ObligatoryCargoRejectViewModel(
            requestId = navArgs.requestId,
            obligatoryCargoModel = modelsProvider.getModel(ObligatoryCargoModel::class.java)
        )
            as T
    }
}
