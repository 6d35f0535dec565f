/*
 * Loads one Catalog's entries as an ExecutionResult list, from a coroutine.
 */
package su.galrivex.cargoes.hansolofranchise.model.catalog

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface CatalogModel {
    suspend fun getCatalogValues(catalog: Catalog): ExecutionResult<List<CatalogValue>>
}
