/*
 * Supplies truck options for a cargo request catalog, page by page. getCatalogValues hands off to
 * getTrucks, which sends the contract, cargo and search query, with the pagination, to the cargos
 * repository; no selected truck is sent. Errors pass through unchanged. A success has its payload
 * converted into CargoRequestCatalogValues of mapped trucks plus the total count.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.converters.CargoRequestCatalogValueConverter
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrucksForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.model.cargos.ICargosRepository

class CargoRequestTrucksCatalogModelProd(
    private val cargosRepository: ICargosRepository,
) : CargoRequestTrucksCatalogModel {

    override suspend fun getCatalogValues(
        searchData: CargoRequestCatalogSearchData,
        pagination: Pagination
    ): ExecutionResult<CargoRequestCatalogValues> {
        return getTrucks(searchData, pagination)
    }

    private suspend fun getTrucks(
        searchData: CargoRequestCatalogSearchData, pagination: Pagination
    ): ExecutionResult<CargoRequestCatalogValues> {
        // Error results are returned as they are, so the caller receives the repository's failure
        // without any wrapping.
        return when (val response = cargosRepository.getAvailableTrucksForCargoContract(
            contractId = searchData.contractId,
            cargoId = searchData.cargoId,
            searchQuery = searchData.searchQuery,
            pagination = pagination,
        )) {
            is ExecutionResult.Error -> response
            is ExecutionResult.Success -> {
                ExecutionResult.Success(
                    convertTrucksResponseToCatalogValues(
                        response.data
                    )
                )
            }
        }
    }

    /**
     * With a null response both fields come out null. With a response whose trucks list is null,
     * only catalogValues is null.
     */
    private fun convertTrucksResponseToCatalogValues(
        trucksResponse: GetTrucksForCargoContractResponse?
    ): CargoRequestCatalogValues {
        // Trucks the converter cannot map are skipped
        val truckEntities =
            trucksResponse?.trucks?.mapNotNull {
                CargoRequestCatalogValueConverter.convertTruckToCatalogValue(it)
            }

        return CargoRequestCatalogValues(
            catalogValues = truckEntities,
            totalCount = trucksResponse?.totalCount,
        )
    }
}
