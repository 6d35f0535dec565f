/*
 * Builds a CargoViewModel for one cargo id, fetching each of its collaborators through
 * provideDependency when create runs. The factory keeps only the id, so every create call repeats
 * all the lookups. Five collaborators are models obtained with provideModel(...).getModel for a
 * class. The update checker is read from its provided dependency's value instead.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.AuctionsModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CargoViewModelFactory(
        private val cargoId: String
):ViewModelProvider.NewInstanceFactory() {
    /**
     * Each model getter passes a newly provided dependency to provideModel and asks it for the
     * model of the given class.
     */
    private fun getCargosModel() =
            provideModel(provideDependency()).getModel(CargosModel::class.java)

    private fun getUserFeaturesModel() =
            provideModel(provideDependency()).getModel(UserFeaturesModel::class.java)

    /**
     * The update checker is not a model, so it is taken from the provided dependency's value and
     * does not go through provideModel.
     */
    private fun getUpdateChecker() = provideDependency<IUpdateChecker>().value

    private fun getRemoteConfigModel() =
            provideModel(provideDependency()).getModel(RemoteConfigModel::class.java)

    private fun getAuctionsModel() =
            provideModel(provideDependency()).getModel(AuctionsModel::class.java)

    private fun getUnreadNotificationsModel() =
            provideModel(provideDependency()).getModel(UnreadNotificationsModel::class.java)

    /**
     * modelClass is never consulted: the result is always a CargoViewModel, cast unchecked to T,
     * so this factory must only be asked for that type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            CargoViewModel(
                    cargoId = cargoId,
                    cargosModel = getCargosModel(),
                    userFeaturesModel = getUserFeaturesModel(),
                    updateChecker = getUpdateChecker(),
                    remoteConfigModel = getRemoteConfigModel(),
                    auctionsModel = getAuctionsModel(),
                    notificationsModel = getUnreadNotificationsModel()
            ) as T
}
