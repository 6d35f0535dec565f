/*
 * Builds SendPointOfSaleViewModel with the given point id and a MapModel obtained from
 * application-wide dependencies. create ignores modelClass and casts the new instance to T, so the
 * factory fits only requests for this view model.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.map.MapModel
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class SendPointOfSaleViewModelFactory(
    private val pointOfSaleId: String,
) : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val dependency = provideDependency<ApplicationSingleton.IDependency>()
        val model = provideModel<MapModel>(dependency)
        return SendPointOfSaleViewModel(
            pointOfSaleId = pointOfSaleId,
            mapModel = model,
        ) as T
    }
}
