/*
 * Hands out a new UnloadingSitesSelectionFragmentLogic on each call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.site_type_logic

internal class UnloadingSiteLogicFabric : SiteTypeLogicFabric {
    override fun getSitesSelectionFragmentLogic() = UnloadingSitesSelectionFragmentLogic()
}
