/*
 * Builds the filter screen rows in a fixed order: a heading, a required period picker filled from
 * the applied filters, a divider, then selector rows for truck and transaction type. The truck row
 * appears only when there are at least two trucks. Each selector row shows a summary of the
 * current choice. When nothing is chosen, it shows an "any" string instead.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details.filters

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes.DIVIDER
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes.HEADING
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes.PERIOD
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes.SELECT
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PeriodData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.filters.TransactionsFiltersScreenData

internal class TransactionsFiltersGenerator {

    /**
     * One buffer serves every call. createFilterListItems empties it before it appends any rows.
     */
    private var listItems: MutableList<ListItem> = mutableListOf()

    fun createFilterListItems(screenData: TransactionsFiltersScreenData): List<ListItem> {
        // Without this clear, every call would add its rows after the rows of the previous call.
        clearListItems()
        addHeaderListItem()
        addPeriodListItem(screenData)
        addDividerListItem()
        addSelectionListItems(screenData)
        // Returns the buffer itself rather than a copy, so the next call clears and refills a list
        // that a caller may still hold.
        return listItems
    }

    private fun clearListItems() {
        listItems.clear()
    }

    private fun addHeaderListItem() {
        val item = ListItem(
            type = HEADING,
            data = TextData(
                text = ResourcesUtils.getString(R.string.title_for_what_period),
            ),
            settings = Settings(
                backgroundColorRes = R.color.colorWhite,
            ),
        )
        listItems.add(item)
    }

    private fun addPeriodListItem(screenData: TransactionsFiltersScreenData) {
        // The start and end dates come straight from the applied filters and may be null. The
        // picker is always marked as required.
        val item = ListItem(
            type = PERIOD,
            data = PeriodData(
                periodStartLabel = ResourcesUtils.getString(R.string.label_period_start),
                periodEndLabel = ResourcesUtils.getString(R.string.label_period_end),
                periodStartDate = screenData.appliedFilters.periodStart,
                periodEndDate = screenData.appliedFilters.periodEnd,
                isRequired = true,
            ),
        )
        listItems.add(item)
    }

    private fun addDividerListItem() {
        val item = ListItem(
            type = DIVIDER,
            data = Unit,
            settings = Settings(
                marginTopInDp = DIVIDER_ITEM_VERTICAL_MARGIN_IN_DP,
                marginBottomInDp = DIVIDER_ITEM_VERTICAL_MARGIN_IN_DP,
            ),
        )
        listItems.add(item)
    }

    private fun addSelectionListItems(screenData: TransactionsFiltersScreenData) {
        addTruckSelectionListItem(screenData)
        addTransactionTypesSelectionListItem(screenData)
    }

    private fun addTruckSelectionListItem(screenData: TransactionsFiltersScreenData) {
        val trucks = screenData.trucks
        // A truck filter is only offered when there is more than one truck to choose from
        if (trucks.size < 2) {
            return
        }
        val item = createTruckSelectionListItem(
            trucks = trucks,
            selectedTruckId = screenData.appliedFilters.truckId,
        )
        listItems.add(item)
    }

    private fun addTransactionTypesSelectionListItem(screenData: TransactionsFiltersScreenData) {
        val item = createTransactionTypesSelectionListItem(screenData)
        listItems.add(item)
    }

    private fun createTransactionTypesSelectionListItem(
        screenData: TransactionsFiltersScreenData,
    ): ListItem {
        // Example: available types [A, B]. A selection of [] or [A, B] shows the "any" string. A
        // selection of [B] shows B's display name.
        val selectedTransactionTypes = screenData.appliedFilters.transactionTypes
        val transactionTypes = screenData.transactionTypeForFilters
        // containsAll compares with the types' equals, whereas the checkbox state and the summary
        // text match on code.
        val hasSelectedAllItems = selectedTransactionTypes.containsAll(transactionTypes)
        val selectedText = when {
            selectedTransactionTypes.isEmpty() || hasSelectedAllItems -> ResourcesUtils.getString(R.string.any)
            else -> createSelectedTransactionTypesText(transactionTypes, selectedTransactionTypes)
        }
        return createSelectionListItem(
            id = "TRANSACTION_TYPES",
            titledTextWithIconData = TitledTextWithIconData(
                text = selectedText,
                title = ResourcesUtils.getString(R.string.title_transaction_type),
            ),
        )
    }

    private fun createTruckSelectionListItem(
        trucks: List<FuelAccountTruck>,
        selectedTruckId: String?,
    ): ListItem {
        val selectedTruckNumber = when {
            // orEmpty makes null and "" take the same path, and both show the feminine "any"
            // string. Any other id is looked up, and the text becomes null when no truck has that
            // id.
            selectedTruckId.orEmpty().isNotEmpty() -> getSelectedTruckNumber(trucks, selectedTruckId)
            else -> ResourcesUtils.getString(R.string.any_feminine)
        }
        return createSelectionListItem(
            id = "TRUCK",
            titledTextWithIconData = TitledTextWithIconData(
                text = selectedTruckNumber,
                title = ResourcesUtils.getString(R.string.title_truck),
            ),
        )
    }

    /**
     * The ids "TRUCK" and "TRANSACTION_TYPES" tell the two SELECT rows apart.
     */
    private fun createSelectionListItem(id: String, titledTextWithIconData: TitledTextWithIconData) =
        ListItem(
            type = SELECT,
            id = id,
            data = titledTextWithIconData,
        )

    /**
     * find returns the first truck with a matching id.
     */
    private fun getSelectedTruckNumber(
        trucks: List<FuelAccountTruck>,
        selectedTruckId: String?,
    ): String? = trucks.find { it.id == selectedTruckId }?.number

    /**
     * Keeps the order of the available types and joins the display names of the selected ones with
     * ", ". A null name becomes empty. If no code matches, the result is "". The empty-selection
     * guard gives false for every type, but this path is reached only with a non-empty selection.
     */
    private fun createSelectedTransactionTypesText(
        transactionTypes: List<TransactionTypeForFilter>,
        selectedTransactionTypes: List<TransactionTypeForFilter>,
    ): String = transactionTypes
        .filter { transactionType ->
            selectedTransactionTypes
                .takeIf { it.isNotEmpty() }
                ?.any { it.code == transactionType.code }
                ?: return@filter false
        }
        .joinToString { it.displayName ?: "" }

    private companion object {

        /**
         * Applied both above and below the divider, so 32 dp of vertical space in total.
         */
        const val DIVIDER_ITEM_VERTICAL_MARGIN_IN_DP = 16
    }
}
