/*
 * Gives the site selection screen for unloading its toolbar title, read from string resources on
 * each call, and the constant key it reports for its fragment result.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.site_type_logic

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

@Suppress("TopLevelPropertyNaming")
internal const val RESULT_KEY_SITES_UNLOADING = "UNLOADING_SITES"

internal class UnloadingSitesSelectionFragmentLogic : SitesSelectionFragmentLogic {
    override fun getToolbarTitle(): String = ResourcesUtils.getString(R.string.title_where_to)
    override fun getFragmentResultKey(): String = RESULT_KEY_SITES_UNLOADING
}
