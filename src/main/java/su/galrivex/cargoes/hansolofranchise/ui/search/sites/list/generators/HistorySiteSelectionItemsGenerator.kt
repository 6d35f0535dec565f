/*
 * Builds the rows for a site picker from one state snapshot. If the filtered sites yield any rows,
 * those are returned: checkbox rows marked against the selected set, or plain item rows in
 * single-selection mode. Otherwise a text header is returned, followed by one select row per
 * non-empty history entry. Each row's id is the site value or the history title, which
 * SelectionItemsDiffUtil matches on.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.list.generators

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.data.SelectionData
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.SitesHistory
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionMode
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments.SitesSelectionStateData

internal class HistorySiteSelectionItemsGenerator {
    // Site items take precedence; the history is shown only when there are no site items
    fun createSiteListItems(sitesSelectionStateData: SitesSelectionStateData): List<ListItem> {
        val historyItems = createHistorySiteSelectionListItems(sitesSelectionStateData)
        val siteItems = createSiteSelectionListItems(sitesSelectionStateData)
        // Example: three filtered sites that all lack a value give no site rows, so the history
        // list is returned; with no history either, the result is empty.
        return siteItems.ifEmpty { historyItems }
    }

    private fun createHistorySiteSelectionListItems(
        sitesSelectionStateData: SitesSelectionStateData
    ): List<ListItem> {
        // An empty history gives no header, but if every history entry has an empty site list, the
        // header is returned on its own.
        if (sitesSelectionStateData.historySites.isEmpty()) return emptyList()
        return listOf(createHeaderListItem()) +
                sitesSelectionStateData.historySites
                    .filter { it.sites.isNotEmpty() }
                    .map { createHistorySiteSelectionListItem(it) }
    }

    private fun createHeaderListItem(): ListItem =
        ListItem(
            type = ListItemTypes.TEXT,
            data = TextData(
                text = ResourcesUtils.getString(R.string.label_search_history),
                textColorResource = R.color.colorGrey80
            ),
            settings = Settings(marginTopInDp = 8, marginBottomInDp = 16)
        )

    private fun createSiteSelectionListItems(
        sitesSelectionStateData: SitesSelectionStateData
    ): List<ListItem> {
        if (sitesSelectionStateData.filteredSites.isEmpty()) {
            return emptyList()
        }
        return sitesSelectionStateData.filteredSites
            .filter {
                // Sites without a value are skipped
                it.value != null
            }
            .map {
                // The mode is the same for every site in one call, so all rows share one type:
                // ITEM in single-selection mode, CHECKBOX otherwise.
                if (sitesSelectionStateData.mode == SitesSelectionMode.SingleSelection) {
                    createSiteSingleSelectListItem(
                        site = it
                    )
                } else {
                    createSiteSelectionListItem(
                        site = it,
                        selectedSites = sitesSelectionStateData.selectedSites
                    )
                }
            }
    }

    private fun createSiteSelectionListItem(site: Site, selectedSites: Set<Site>): ListItem {
        // Selection is looked up by the Site object in the set, so it depends on how Site defines
        // equality and hashing.
        val selected = selectedSites.contains(site)
        return ListItem(
            id = site.value,
            type = ListItemTypes.CHECKBOX,
            data = SelectionData(name = site.label, isSelected = selected)
        )
    }

    /**
     * History rows are never shown as selected, and their id is the title, so two entries with the
     * same title share an id when diffing.
     */
    private fun createHistorySiteSelectionListItem(sites: SitesHistory): ListItem =
        ListItem(
            id = sites.title,
            type = ListItemTypes.SELECT,
            data = SelectionData(name = sites.title, isSelected = false)
        )

    /**
     * Single-selection rows carry no selected state: isSelected is always false.
     */
    private fun createSiteSingleSelectListItem(site: Site): ListItem =
        ListItem(
            id = site.value,
            type = ListItemTypes.ITEM,
            data = SelectionData(name = site.label, isSelected = false)
        )
}
