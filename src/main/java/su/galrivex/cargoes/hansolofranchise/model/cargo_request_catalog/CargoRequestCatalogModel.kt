/*
 * Defines a paged lookup for catalog values. It takes search filters and a Pagination and returns
 * the values with their total count, wrapped in an ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog

import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface CargoRequestCatalogModel {
    suspend fun getCatalogValues(searchData: CargoRequestCatalogSearchData, pagination: Pagination): ExecutionResult<CargoRequestCatalogValues>
}
