/*
 * Turns each Catalog choice into one call on TransportationsRepository and reshapes the reply into
 * uniform CatalogValue entries. getCatalogValues dispatches through an exhaustive when, so a new
 * Catalog constant will not compile until it gets a branch. Each private loader returns an Error
 * result unchanged. It maps a Success into a new Success holding one CatalogValue per item,
 * keeping the original item in source.
 */
package su.galrivex.cargoes.hansolofranchise.model.catalog

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsRepository

class CatalogModelProd(private val transportationsRepository: TransportationsRepository) :
    CatalogModel {
    override suspend fun getCatalogValues(catalog: Catalog): ExecutionResult<List<CatalogValue>> {
        return when (catalog) {
            Catalog.TRUCKS -> getTrucks()
            Catalog.DRIVERS -> getDrivers()
            Catalog.MANAGERS -> getManagers()
            Catalog.LOADING_SITES -> getLoadingSites()
            Catalog.UNLOADING_SITES -> getUnloadingSites()
        }
    }

    private suspend fun getTrucks(): ExecutionResult<List<CatalogValue>> {
        return when (val result = transportationsRepository.getTrucksForTransportationsFilters()) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> ExecutionResult.Success(
                data = result.data.trucks.map {
                    // Trucks arrive as plain strings, so the same string serves as id, display
                    // name and source.
                    CatalogValue(
                        id = it,
                        name = it,
                        source = it
                    )
                }
            )
        }
    }

    private suspend fun getDrivers(): ExecutionResult<List<CatalogValue>> {
        return when (val result = transportationsRepository.getDriversForTransportationsFilters()) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> ExecutionResult.Success(
                data = result.data.drivers.map {
                    // Drivers are keyed by displayName rather than an id, so two drivers with the
                    // same display name get equal CatalogValue ids.
                    CatalogValue(
                        id = it.displayName,
                        name = it.displayName,
                        source = it
                    )
                }
            )
        }
    }

    private suspend fun getManagers(): ExecutionResult<List<CatalogValue>> {
        return when (val result = transportationsRepository.getManagersForTransportationsFilters()) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> ExecutionResult.Success(
                data = result.data.managers.map {
                    // Managers are the only entries here whose id and display name come from
                    // separate fields.
                    CatalogValue(
                        id = it.id,
                        name = it.name,
                        source = it
                    )
                }
            )
        }
    }

    private suspend fun getLoadingSites(): ExecutionResult<List<CatalogValue>> {
        return when (val result =
            transportationsRepository.getLoadingSitesForTransportationsFilters()) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> ExecutionResult.Success(
                data = result.data.map {
                    // value and label are asserted non-null, so an item missing either throws a
                    // NullPointerException out of getCatalogValues instead of yielding an Error
                    // result.
                    CatalogValue(
                        id = it.value!!,
                        name = it.label!!,
                        source = it
                    )
                }
            )
        }
    }

    private suspend fun getUnloadingSites(): ExecutionResult<List<CatalogValue>> {
        return when (val result =
            transportationsRepository.getUnloadingSitesForTransportationsFilters()) {
            is ExecutionResult.Error -> result
            is ExecutionResult.Success -> ExecutionResult.Success(
                data = result.data.map {
                    // Unloading sites are mapped exactly like loading sites, with the same
                    // non-null assertions.
                    CatalogValue(
                        id = it.value!!,
                        name = it.label!!,
                        source = it
                    )
                }
            )
        }
    }
}
