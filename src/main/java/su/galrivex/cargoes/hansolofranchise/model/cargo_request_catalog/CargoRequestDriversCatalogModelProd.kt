/*
 * Serves pages of the driver catalog. The search filters and pagination go to the cargo
 * repository's available-drivers query. A successful drivers response is converted into
 * CargoRequestCatalogValues, and an Error is returned untouched.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.converters.CargoRequestCatalogValueConverter
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetDriversForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.model.cargos.ICargosRepository

class CargoRequestDriversCatalogModelProd(private val cargosRepository: ICargosRepository) : CargoRequestDriversCatalogModel {

    override suspend fun getCatalogValues(searchData: CargoRequestCatalogSearchData, pagination: Pagination): ExecutionResult<CargoRequestCatalogValues> {
        return getDrivers(searchData, pagination)
    }

    private suspend fun getDrivers(searchData: CargoRequestCatalogSearchData, pagination: Pagination): ExecutionResult<CargoRequestCatalogValues> {
        // searchData is unpacked in the repository's parameter order: contract id, cargo id,
        // selected truck id, search query, then pagination.
        return when (val result = cargosRepository.getAvailableDriversForCargoContract(searchData.contractId, searchData.cargoId, searchData.selectedTruckId, searchData.searchQuery, pagination)) {
            is ExecutionResult.Success -> {
                ExecutionResult.Success(data = convertDriversResponseToCatalogValues(result.data))
            }
            is ExecutionResult.Error -> {
                // The repository's failure is passed back unchanged, so callers see the original
                // error.
                result
            }
        }
    }

    private fun convertDriversResponseToCatalogValues(driversResponse: GetDriversForCargoContractResponse?): CargoRequestCatalogValues {
        // A null response or null driver list gives a null list. Drivers the converter maps to
        // null are dropped: with three drivers and one unconvertible, the list holds two while
        // totalCount is copied from the response unchanged.
        val drivers = driversResponse?.drivers?.mapNotNull { CargoRequestCatalogValueConverter.convertDriverToCatalogValue(it) }
        return CargoRequestCatalogValues(drivers, driversResponse?.totalCount)
    }

}
