/*
 * Builds the row lists for the cargo search screen: filled results, nothing found, search
 * statistic, loading, and an empty trades placeholder. Each public method first clears one shared
 * mutable buffer, then appends rows in a fixed order through private add helpers: the from/to
 * filter row, then the sort row if any sort methods exist, then content rows. It returns a fresh
 * copy of the buffer. Because all calls share that buffer, calls on one instance must not overlap.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.CargosSearchStatisticResponse
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.FromToSelectionData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoSortData

class CargosGenerator {

    /**
     * Scratch buffer reused by every builder call. It is cleared at the start of each call and
     * never handed out directly.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * Filtered results: from/to filter row, optional sort row, then one row per cargo.
     */
    fun createListItems(
        cargos: List<Cargo>,
        cargosDisplaySettings: CargosDisplaySettings,
        filters: CargosFilters,
        isAllowFavorites: Boolean
    ): List<ListItem> {
        clearListItems()
        addFromToFilterListItem(
            filters.loadingSites,
            filters.unloadingSites
        )
        addSortListItem(cargosDisplaySettings)
        addCargoListItems(
            cargos,
            cargosDisplaySettings.isPriceWithoutVat,
            isAllowFavorites
        )
        // Copying the buffer into a new list keeps the returned list unchanged when a later call
        // clears and refills the buffer.
        return listItems.listIterator().asSequence().toList()
    }

    /**
     * Same as the filtered overload but without the from/to filter row, so the sort row, if
     * present, comes first.
     */
    fun createListItems(
        cargos: List<Cargo>,
        cargosDisplaySettings: CargosDisplaySettings,
        isAllowFavorites: Boolean
    ): List<ListItem> {
        clearListItems()
        addSortListItem(cargosDisplaySettings)
        addCargoListItems(
            cargos,
            cargosDisplaySettings.isPriceWithoutVat,
            isAllowFavorites
        )
        return listItems.listIterator().asSequence().toList()
    }

    /**
     * Empty search result: filter row, optional sort row, the "nothing found" placeholder, and the
     * button row.
     */
    fun createNothingFoundListItems(
        cargosDisplaySettings: CargosDisplaySettings,
        filters: CargosFilters
    ): List<ListItem> {
        clearListItems()
        addFromToFilterListItem(
            filters.loadingSites,
            filters.unloadingSites
        )
        addSortListItem(cargosDisplaySettings)
        addEmptyListItem()
        addButtonsListItem()
        return listItems.listIterator().asSequence().toList()
    }

    /**
     * A null statistic falls back to the same "nothing found" placeholder. Both cases end with the
     * button row, and no sort row is added here.
     */
    fun createStatisticListItems(
        filters: CargosFilters,
        statistic: CargosSearchStatisticResponse?
    ): List<ListItem> {
        clearListItems()
        addFromToFilterListItem(
            filters.loadingSites,
            filters.unloadingSites
        )
        if (statistic == null) {
            addEmptyListItem()
        } else {
            addStatisticListItem(statistic)
        }
        addButtonsListItem()
        return listItems.listIterator().asSequence().toList()
    }

    /**
     * Overload with no arguments: the list holds only the "no trades yet" placeholder, with no
     * filter or sort rows.
     */
    fun createNothingFoundListItems(): List<ListItem> {
        clearListItems()
        addEmptyTradeListItem()
        return listItems.listIterator().asSequence().toList()
    }

    private fun addButtonsListItem() {
        // The button row has no id and carries Unit as its data.
        val buttonsListItem = ListItem(
            type = ListItemTypes.BUTTON,
            data = Unit
        )
        listItems.add(buttonsListItem)
    }

    private fun addStatisticListItem(
        statistic: CargosSearchStatisticResponse
    ) {
        // A fixed id marks the statistic row across rebuilds, and its type is left to ListItem's
        // default.
        val statisticListItem = ListItem(
            id = "SEARCH_STATISTIC",
            data = statistic
        )
        listItems.add(statisticListItem)
    }

    private fun addEmptyTradeListItem() {
        val data = TitledTextWithIconData(
            title = ResourcesUtils.getString(R.string.label_trades_not_yet),
            text = ResourcesUtils.getString(R.string.description_find_suitable_shipments_and_participate_trades),
            iconResource = R.drawable.ic_nothing_found
        )
        // Unlike the search placeholder, this one hides its top divider and keeps the default
        // margins.
        val emptyListItem = ListItem(
            type = ListItemTypes.PLACEHOLDER,
            data = data,
            settings = Settings(
                hideTopDivider = true
            )
        )
        listItems.add(emptyListItem)
    }

    private fun addEmptyListItem() {
        val data = TitledTextWithIconData(
            title = ResourcesUtils.getString(R.string.label_nothing_found),
            text = ResourcesUtils.getString(R.string.description_try_another_filters),
            iconResource = R.drawable.ic_nothing_found
        )
        // Zero top and 8dp bottom margin, with the top divider kept visible.
        val emptyListItem = ListItem(
            type = ListItemTypes.PLACEHOLDER,
            data = data,
            settings = Settings(
                marginTopInDp = 0,
                marginBottomInDp = 8,
                hideTopDivider = false
            )
        )
        listItems.add(emptyListItem)
    }

    /**
     * Loading state keeps the filter and sort rows and puts a single loader row where the results
     * go.
     */
    fun createLoadingListItems(
        cargosDisplaySettings: CargosDisplaySettings,
        filters: CargosFilters
    ): List<ListItem> {
        clearListItems()
        addFromToFilterListItem(
            filters.loadingSites,
            filters.unloadingSites
        )
        addSortListItem(cargosDisplaySettings)
        addLoaderListItem()
        return listItems.listIterator().asSequence().toList()
    }

    private fun addLoaderListItem() {
        // The loader carries no data and only sets a grey tint.
        val loaderListItem = ListItem(
            type = ListItemTypes.LOADER,
            data = Unit,
            settings = Settings(
                iconTintColor = R.color.colorGrey8
            )
        )
        listItems.add(loaderListItem)
    }

    private fun addFromToFilterListItem(
        sitesFrom: Set<Site>,
        sitesTo: Set<Site>
    ) {
        // Site labels are joined in the set's iteration order. For example, labels "A" and "B"
        // give "A, B", and an empty set gives an empty string, so the row is always added.
        val textFrom = sitesFrom.map { it.label }.joinToString(", ")
        val textTo = sitesTo.map { it.label }.joinToString(", ")
        // Fixed id, zero vertical margins, type left to ListItem's default.
        val fromToListItem = ListItem(
            id = "FROM_TO_FILTERS",
            data = FromToSelectionData(
                textFrom,
                textTo
            ),
            settings = Settings(
                marginTopInDp = 0,
                marginBottomInDp = 0
            )
        )
        listItems.add(fromToListItem)
    }

    private fun clearListItems() = listItems.clear()

    private fun addSortListItem(
        cargosDisplaySettings: CargosDisplaySettings
    ) {
        // With no available sort methods the sort row is skipped, so content rows follow the
        // filter row directly.
        if (cargosDisplaySettings.availableSortMethods.isEmpty()) {
            return
        }
        val sortListItem = createSortListItem(cargosDisplaySettings)
        listItems.add(sortListItem)
    }

    private fun addCargoListItems(
        cargos: List<Cargo>,
        isPriceWithoutVat: Boolean,
        isAllowFavorites: Boolean,
    ) {
        // Cargo rows are appended after whatever rows are already in the buffer. An empty cargo
        // list adds nothing.
        createCargoListItems(cargos, isPriceWithoutVat, isAllowFavorites).let(listItems::addAll)
    }

    /**
     * Each cargo becomes one ITEM row, and all rows share the same VAT and favorites flags.
     */
    private fun createCargoListItems(
        cargos: List<Cargo>,
        isPriceWithoutVat: Boolean,
        isAllowFavorites: Boolean
    ): List<ListItem> {
        // index is the position among the cargos only, starting at 0. It does not count the filter
        // and sort rows before them.
        return cargos.mapIndexed { i, cargo ->
            ListItem(
                type = ListItemTypes.ITEM,
                data = CargoData(
                    cargo = cargo,
                    isPriceWithoutVat = isPriceWithoutVat,
                    isAllowFavorites = isAllowFavorites,
                    index = i
                )
            )
        }
    }

    /**
     * The sort row holds only the current choice (method and VAT rate). The list of available
     * methods only decides whether the row appears.
     */
    private fun createSortListItem(cargosDisplaySettings: CargosDisplaySettings): ListItem {
        return ListItem(
            type = ListItemTypes.SELECT,
            data = CargoSortData(
                sortMethod = cargosDisplaySettings.selectedSortMethod,
                selectedVatRate = cargosDisplaySettings.selectedVatRate
            )
        )
    }

}
