/*
 * Model-layer contract for site lookups, with the same two suspend signatures as ISitesRepository,
 * so that an implementation can forward calls one to one.
 */
package su.galrivex.cargoes.hansolofranchise.model.sites

import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

interface SitesModel {
    suspend fun getLoadingSites(query: String): ExecutionResult<List<Site>>
    suspend fun getHistorySites(siteType: SiteType): ExecutionResult<List<SitesHistory>>
}
