/*
 * Builds the catalog selection view model from navigation arguments. It branches on which
 * CargoRequestCatalog variant was passed (trucks, trailers or drivers) to pick four things: the
 * preselected truck id, the currently selected value, the suggested resource and the matching
 * catalog model. It passes these to the view model together with the contract id, the cargo id and
 * the suggestion flag. Every model is looked up through provideModel(provideDependency()).
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request.catalog_selection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalog
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalogValue
import su.galrivex.cargoes.hansolofranchise.core.entities.converters.CargoRequestCatalogValueConverter
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestDriversCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestTrailersCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestTrucksCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class CargoRequestCatalogSelectionViewModelFactory(
    private val args: CargoRequestCatalogSelectionFragmentArgs,
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * create ignores modelClass and always builds CargoRequestCatalogSelectionViewModel, so the
     * unchecked cast to T relies on callers asking for that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val cargoRequestCatalog = args.catalog
        return CargoRequestCatalogSelectionViewModel(
            selectedTruckId = getSelectedTruckIdByCatalog(cargoRequestCatalog),
            selectedCatalogValue = createSelectedCatalogValue(cargoRequestCatalog),
            suggestResource = createSuggestResource(cargoRequestCatalog),
            contractId = args.contractId,
            cargoId = args.cargoId,
            cargoRequestCatalogModel = provideCargoRequestCatalogModel(cargoRequestCatalog),
            userResourcesModel = provideModel(provideDependency()).getModel(UserResourcesModel::class.java),
            isSuggestResourcesAvailable = args.isSuggestResourcesAvailable,
        ) as T
    }

    /**
     * Only the trailer and driver variants carry a selected truck id; a truck catalog, or any
     * other variant caught by else, yields null.
     */
    private fun getSelectedTruckIdByCatalog(cargoRequestCatalog: CargoRequestCatalog): String? {
        return when (cargoRequestCatalog) {
            is CargoRequestCatalog.Trailers -> cargoRequestCatalog.selectedTruckId
            is CargoRequestCatalog.Drivers -> cargoRequestCatalog.selectedTruckId
            else -> null
        }
    }

    /**
     * This when has no else branch, so it must be exhaustive over the CargoRequestCatalog
     * variants; adding a variant stops this, createSuggestResource and
     * provideCargoRequestCatalogModel from compiling until they are updated, while
     * getSelectedTruckIdByCatalog silently returns null for it.
     */
    private fun createSelectedCatalogValue(cargoRequestCatalog: CargoRequestCatalog): CargoRequestCatalogValue? = when (cargoRequestCatalog) {
        is CargoRequestCatalog.Trucks -> CargoRequestCatalogValueConverter.convertTruckToCatalogValue(cargoRequestCatalog.selectedTruck)
        is CargoRequestCatalog.Trailers -> CargoRequestCatalogValueConverter.convertTrailerToCatalogValue(cargoRequestCatalog.selectedTrailer)
        is CargoRequestCatalog.Drivers -> CargoRequestCatalogValueConverter.convertDriverToCatalogValue(cargoRequestCatalog.selectedDriver)
    }

    /**
     * A truck catalog never has a suggestion; for trailers and drivers the suggested item is run
     * through the same converter as the selected one.
     */
    private fun createSuggestResource(cargoRequestCatalog: CargoRequestCatalog): CargoRequestCatalogValue? = when (cargoRequestCatalog) {
        is CargoRequestCatalog.Trucks -> null
        is CargoRequestCatalog.Trailers -> CargoRequestCatalogValueConverter
            .convertTrailerToCatalogValue(cargoRequestCatalog.suggestTrailer)
        is CargoRequestCatalog.Drivers -> CargoRequestCatalogValueConverter
            .convertDriverToCatalogValue(cargoRequestCatalog.suggestDriver)
    }

    /**
     * Each variant maps to its own model class from the shared provider, but the return type is
     * the common CargoRequestCatalogModel, so the view model handles all three catalogs the same
     * way.
     */
    private fun provideCargoRequestCatalogModel(cargoRequestCatalog: CargoRequestCatalog): CargoRequestCatalogModel = when (cargoRequestCatalog) {
        is CargoRequestCatalog.Trucks -> provideModel(provideDependency()).getModel(CargoRequestTrucksCatalogModel::class.java)
        is CargoRequestCatalog.Trailers -> provideModel(provideDependency()).getModel(CargoRequestTrailersCatalogModel::class.java)
        is CargoRequestCatalog.Drivers -> provideModel(provideDependency()).getModel(CargoRequestDriversCatalogModel::class.java)
    }
}
