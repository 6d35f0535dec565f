/*
 * Gives the site selection screen for loading its toolbar title, read from string resources on
 * each call, and the constant key it reports for its fragment result.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.site_type_logic

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

@Suppress("TopLevelPropertyNaming")
internal const val RESULT_KEY_SITES_LOADING = "LOADING_SITES"

internal class LoadingSitesSelectionFragmentLogic : SitesSelectionFragmentLogic {
    override fun getToolbarTitle(): String = ResourcesUtils.getString(R.string.title_where_from)
    override fun getFragmentResultKey(): String = RESULT_KEY_SITES_LOADING
}
