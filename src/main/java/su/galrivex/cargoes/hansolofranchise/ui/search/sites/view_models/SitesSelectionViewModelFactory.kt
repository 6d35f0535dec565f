/*
 * Builds the SitesSelectionViewModel for the sites selection screen, handing it the SitesModel and
 * UserFeaturesModel obtained through provideModel(provideDependency()) and the screen data passed
 * to the constructor.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.sites.SitesModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/** Фабрика для обеспечения [ViewModel]'и предоставления селектируемых сайтов. */
class SitesSelectionViewModelFactory(
    private val screenData: SitesSelectionScreenData
) : ViewModelProvider.NewInstanceFactory() {
    /**
     * modelClass is never consulted, so every call builds a SitesSelectionViewModel; the
     * suppression covers the unchecked cast to whatever T the caller asked for.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SitesSelectionViewModel(
        sitesModel = provideModel(provideDependency()).getModel(SitesModel::class.java),
        userFeaturesModel = provideModel(
            provideDependency())
            .getModel(UserFeaturesModel::class.java),
        screenData = screenData
    ) as T
}
