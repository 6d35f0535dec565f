/*
 * Builds the fuel account details view model for one account id, passing that id along with the
 * transactions, user and user-features models obtained through provideModel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.transactions.TransactionsModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel

class FuelAccountDetailsViewModelFactory(
    private val id: String,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The requested modelClass is not examined: the result is always a
     * FuelAccountDetailsViewModel, cast unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = FuelAccountDetailsViewModel(
        id,
        provideModel<TransactionsModel>(),
        provideModel<UserModel>(),
        provideModel<UserFeaturesModel>()
    ) as T
}
