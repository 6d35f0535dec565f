/*
 * Snapshot of what the sites selection screen shows. Only mode is required; the defaults describe
 * a fresh screen with no query, history, results or selection, reset turned off and the list
 * hidden.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionMode

/**
 * Omitted message texts are read from string resources through ResourcesUtils each time an
 * instance is built, not once for all instances.
 */
data class SitesSelectionStateData(
    val mode: SitesSelectionMode,
    val searchQuery: String? = null,
    val historySites: List<SitesHistory> = emptyList(),
    val filteredSites: List<Site> = emptyList(),
    val selectedSites: Set<Site> = emptySet(),
    val emptyMessageTitle: String = ResourcesUtils.getString(R.string.title_search),
    val emptyMessageDescription: String = ResourcesUtils.getString(R.string.description_showcase),
    val isCanReset: Boolean = false,
    val isListVisibility: Boolean = false
)
