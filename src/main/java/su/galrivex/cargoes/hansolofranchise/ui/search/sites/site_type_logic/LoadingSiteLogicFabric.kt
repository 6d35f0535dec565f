/*
 * Hands out a new LoadingSitesSelectionFragmentLogic on each call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.site_type_logic

internal class LoadingSiteLogicFabric : SiteTypeLogicFabric {
    override fun getSitesSelectionFragmentLogic() = LoadingSitesSelectionFragmentLogic()
}
