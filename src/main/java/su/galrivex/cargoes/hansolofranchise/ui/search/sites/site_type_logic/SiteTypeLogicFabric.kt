/*
 * Maps a SiteType to a fabric that yields the matching SitesSelectionFragmentLogic. The when has
 * no else branch, so any new SiteType value needs a case here.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.site_type_logic

import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType

internal interface SiteTypeLogicFabric {
    fun getSitesSelectionFragmentLogic(): SitesSelectionFragmentLogic

    companion object {
        fun newInstance(siteType: SiteType): SiteTypeLogicFabric =
            when (siteType) {
                SiteType.LOADING -> LoadingSiteLogicFabric()
                SiteType.UNLOADING -> UnloadingSiteLogicFabric()
            }
    }
}
