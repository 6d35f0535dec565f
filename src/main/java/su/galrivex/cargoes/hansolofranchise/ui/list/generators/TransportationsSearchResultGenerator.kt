/*
 * Assembles the transportation search result list in a fixed order: the search summary item from
 * TransportationsSearchFiltersInfoGenerator, then the items from TransportationsGenerator, then an
 * empty-state item if screenData reports no transportations. The items are collected in one
 * mutable list field that is cleared at the start of every createListItems call. As a result, each
 * call returns the same list instance, and a later call rewrites a list returned earlier.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.transportations.TransportationsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.result.TransportationsSearchResultScreenData

class TransportationsSearchResultGenerator {

    private val transportationsGenerator = TransportationsGenerator()
    private val filtersInfoGenerator = TransportationsSearchFiltersInfoGenerator()

    /**
     * The returned list is exactly this instance, so callers that keep it will see it change on
     * the next createListItems call.
     */
    private val listItems: MutableList<ListItem> = mutableListOf()

    /** Создание списка [ListItem] результатов поиска по перевозкам. */
    fun createListItems(screenData: TransportationsSearchResultScreenData): List<ListItem> {
        // The clear must run first, otherwise items from the previous call would build up. The
        // order of the three add steps sets the order of items on screen.
        clearListItems()
        addFilterInfoListItem(screenData)
        addTransportationsListItems(screenData)
        addEmptyListItemIfNeed(screenData)

        return listItems
    }

    private fun clearListItems() {
        listItems.clear()
    }

    private fun addFilterInfoListItem(screenData: TransportationsSearchResultScreenData) {
        val listItem = filtersInfoGenerator.createFiltersInfoListItem(screenData.searchType)

        listItems.add(listItem)
    }

    private fun addTransportationsListItems(screenData: TransportationsSearchResultScreenData) {
        val items = transportationsGenerator.createTransportationListItems(screenData.transportations)

        listItems.addAll(items)
    }

    private fun addEmptyListItemIfNeed(screenData: TransportationsSearchResultScreenData) {
        // The decision uses the isTransportationsEmpty flag from screenData, not the number of
        // items generated above.
        if (!screenData.isTransportationsEmpty) return

        val emptyItem = ListItem(
            type = ListItemTypes.ITEM,
            data = TitledTextWithIconData(
                title = ResourcesUtils.getString(R.string.label_nothing_found),
                text = ResourcesUtils.getString(R.string.description_try_another_filters)
            ),
            settings = Settings(marginTopInDp = EMPTY_VIEW_TOP_PADDING_IN_DP)
        )
        listItems.add(emptyItem)
    }

    private companion object {
        /**
         * Top margin in dp that puts space between the empty-state item and the summary item above
         * it.
         */
        const val EMPTY_VIEW_TOP_PADDING_IN_DP = 24
    }
}
