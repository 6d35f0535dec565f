/*
 * Builds a PointOfSaleDetailsViewModel from the constructor arguments plus a MapModel obtained
 * through provideModel and provideDependency. The stock NewInstanceFactory can only call a
 * no-argument constructor, so this factory has to supply the values itself.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.MapModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class PointOfSaleDetailsViewModelFactory(
    private val pointOfSaleId: String,
    private val showSnackbarByMessage: String?,
    private val sendCoordinatesForCamera: Boolean
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted: every call builds a new PointOfSaleDetailsViewModel and casts
     * it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PointOfSaleDetailsViewModel(
            pointOfSaleId = pointOfSaleId,
            showSnackbarByMessage = showSnackbarByMessage,
            sendCoordinatesForCamera = sendCoordinatesForCamera,
            mapModel = provideModel<MapModel>(provideDependency())
        ) as T
    }
}
