/*
 * Supplies trailer options for a cargo request catalog, page by page. getCatalogValues hands off
 * to getTrailers, which sends the contract, cargo, selected truck and search query, together with
 * the pagination, to the cargos repository. An error result is passed back unchanged. A success
 * has its payload converted into CargoRequestCatalogValues holding the mapped trailers and the
 * total count.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.converters.CargoRequestCatalogValueConverter
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.GetTrailersForCargoContractResponse
import su.galrivex.cargoes.hansolofranchise.model.cargos.ICargosRepository

class CargoRequestTrailersCatalogModelProd(
    private val cargosRepository: ICargosRepository,
) : CargoRequestTrailersCatalogModel {

    override suspend fun getCatalogValues(
        searchData: CargoRequestCatalogSearchData,
        pagination: Pagination
    ): ExecutionResult<CargoRequestCatalogValues> {
        return getTrailers(searchData, pagination)
    }

    private suspend fun getTrailers(
        searchData: CargoRequestCatalogSearchData, pagination: Pagination
    ): ExecutionResult<CargoRequestCatalogValues> {
        // Unlike the truck lookup, this request also sends the selected truck id along with the
        // contract, cargo and query.
        return when (val response = cargosRepository.getAvailableTrailersForCargoContract(
            contractId = searchData.contractId,
            cargoId = searchData.cargoId,
            selectedTruckId = searchData.selectedTruckId,
            searchQuery = searchData.searchQuery,
            pagination = pagination,
        )) {
            is ExecutionResult.Error -> response
            is ExecutionResult.Success -> {
                ExecutionResult.Success(
                    convertTrailersResponseToCatalogValues(
                        response.data
                    )
                )
            }
        }
    }

    /**
     * A null response gives null catalogValues and null totalCount. A response whose trailers list
     * is null gives null catalogValues only. An empty list stays an empty list.
     */
    private fun convertTrailersResponseToCatalogValues(
        trailersResponse: GetTrailersForCargoContractResponse?
    ): CargoRequestCatalogValues {
        // Trailers the converter cannot map are skipped
        val trailerEntities =
            trailersResponse?.trailers?.mapNotNull {
                CargoRequestCatalogValueConverter.convertTrailerToCatalogValue(it)
            }

        return CargoRequestCatalogValues(
            catalogValues = trailerEntities,
            totalCount = trailersResponse?.totalCount,
        )
    }
}
