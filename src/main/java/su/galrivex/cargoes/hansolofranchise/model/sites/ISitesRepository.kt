/*
 * Contract for site lookups: loading sites that match a text query, and past site entries for a
 * given SiteType, each wrapped in ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.sites

import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

interface ISitesRepository {
    suspend fun getLoadingSites(query: String): ExecutionResult<List<Site>>
    suspend fun getHistorySites(siteType: SiteType): ExecutionResult<List<SitesHistory>>
}
