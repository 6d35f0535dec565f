/*
 * Production SitesModel that forwards each call to the injected ISitesRepository and returns its
 * ExecutionResult unchanged. It adds no caching, mapping or checks of its own.
 */
package su.galrivex.cargoes.hansolofranchise.model.sites

import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

internal class SitesModelProd(
    private val sitesRepository: ISitesRepository,
) : SitesModel {
    /**
     * The query goes through as given, even when it is empty or blank.
     */
    override suspend fun getLoadingSites(query: String): ExecutionResult<List<Site>> {
        return sitesRepository.getLoadingSites(query)
    }

    override suspend fun getHistorySites(siteType: SiteType): ExecutionResult<List<SitesHistory>> {
        return sitesRepository.getHistorySites(siteType)
    }
}
