/*
 * Turns FuelAccountDetailsScreenData into the flat list of rows for the transactions-history
 * section of the fuel account details screen. createTransactionsHistoryListItems empties the
 * shared listItems field and then calls the add helpers in a fixed order, and each helper appends
 * zero or more rows. Heading, currency property and divider rows come from
 * FuelAccountDetailsCommonListItemsGenerator. The filter description comes from
 * TransactionsFiltersInfoCreator, and each transaction row's text comes from TransactionWrapper.
 * Because listItems is instance state, two overlapping calls on one instance would write into the
 * same list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.fuel_account_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionTypeCode
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilterCode
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PropertyData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.transaction.TransactionData
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.FuelAccountDetailsScreenData
import su.galrivex.cargoes.hansolofranchise.utils.transactions.TransactionWrapper
import su.galrivex.cargoes.hansolofranchise.utils.transactions.TransactionsFiltersInfoCreator

class TransactionsHistoryListItemsGenerator {

    private val commonGenerator = FuelAccountDetailsCommonListItemsGenerator()
    private val filtersInfoCreator = TransactionsFiltersInfoCreator()

    /**
     * This list is cleared at the start of each call to createTransactionsHistoryListItems,
     * which returns a copy of it, so every call builds the rows afresh.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * Rows appear in the order the helpers run. addEmptySearchListItem only adds a row when there
     * are no transactions, and addTransactionsSummaryListItems only adds rows when there are some,
     * so at most one of the two contributes. For an empty transaction list the result is: divider,
     * heading, optional filters info, empty-search row, divider.
     */
    fun createTransactionsHistoryListItems(screenData: FuelAccountDetailsScreenData): List<ListItem> {
        listItems.clear()
        addShadowDividerListItem(marginTop = LIST_TOP_MARGIN_IN_DP)
        addHeadingListItem()
        addFiltersInfoListItem(screenData)
        addEmptySearchListItem(screenData)
        addTransactionsSummaryListItems(screenData)
        addTransactionListItems(screenData.transactions)
        addShadowDividerListItem(marginBottom = LIST_BOTTOM_MARGIN_IN_DP)
        return listItems.toList()
    }

    private fun addHeadingListItem() {
        val transactionsHistoryHeadingText = ResourcesUtils.getString(R.string.title_transactions_history)
        val transactionsHistoryHeadingListItem = commonGenerator.createHeadingListItem(transactionsHistoryHeadingText)
        listItems.add(transactionsHistoryHeadingListItem)
    }

    private fun addFiltersInfoListItem(screenData: FuelAccountDetailsScreenData) {
        val appliedFilters = screenData.appliedFilters
        val transactionTypesForSearch = screenData.transactionTypeForFilters
        val trucks = screenData.trucks
        val isFiltersApplied = screenData.isFiltersApplied
        // The filters description row is added only when all three hold: a filters object exists,
        // there are filter types to describe, and the screen marks filters as applied. If any one
        // fails, no row is added.
        if (appliedFilters!= null && transactionTypesForSearch.isNotEmpty() && isFiltersApplied) {
            val info = filtersInfoCreator.create(appliedFilters, transactionTypesForSearch, trucks)
            val infoListItem = ListItem(ListItemTypes.TEXT, data = info)
            listItems.add(infoListItem)
        }
    }

    private fun addEmptySearchListItem(screenData: FuelAccountDetailsScreenData) {
        if (screenData.transactions.isNotEmpty()) return
        // With no filters, the message says the contract has no transactions. With filters, it
        // asks the user to check the query or change the search parameters.
        val emptySearchDescriptionRes: Int = if (!screenData.isFiltersApplied) {
            R.string.description_no_transactions_for_contract
        } else {
            R.string.description_check_query_is_correct_or_change_search_parameters
        }
        listItems.add(createEmptySearchListItem(emptySearchDescriptionRes))
    }

    private fun addTransactionsSummaryListItems(screenData: FuelAccountDetailsScreenData) {
        if (screenData.transactions.isEmpty()) return
        // A missing summary means no summary rows, even when there are transactions.
        val transactionsSummary = screenData.transactionsSummary ?: return
        val isFuelFilledPropertyEnabled = isTransactionsSummaryFuelFilledPropertyEnabled(screenData)
        addTransactionsSummaryIncomeListItem(transactionsSummary.income, screenData.isFiltersApplied)
        // The bottom margin goes on whichever summary row is last. If the fuel-filled row is
        // hidden, the expense row gets the 16 dp bottom margin. Otherwise the expense row passes
        // null and the fuel-filled row carries the 16 dp instead.
        addTransactionsSummaryExpenseListItem(transactionsSummary.expense, !isFuelFilledPropertyEnabled)
        if (!isFuelFilledPropertyEnabled) return
        addTransactionsSummaryFuelFilledListItem(transactionsSummary.refuelVolume)
    }

    private fun addTransactionsSummaryIncomeListItem(incomeValue: Float?, isFiltersApplied: Boolean) {
        // The 16 dp top margin is applied only when filters are applied. Otherwise null is passed
        // on to the common generator.
        val transactionsSummaryTopMargin = if (isFiltersApplied) TRANSACTIONS_SUMMARY_VERTICAL_MARGIN_IN_DP else null
        val incomeListItem = commonGenerator.createPropertyListItemWithCurrencyFormattedValue(
            label = ResourcesUtils.getString(R.string.label_income),
            value = incomeValue,
            marginTop = transactionsSummaryTopMargin
        )
        listItems.add(incomeListItem)
    }

    private fun addTransactionsSummaryExpenseListItem(expenseValue: Float?, isLastTransactionSummaryProperty: Boolean) {
        val transactionsSummaryBottomMargin = if (isLastTransactionSummaryProperty) TRANSACTIONS_SUMMARY_VERTICAL_MARGIN_IN_DP else null
        val expenseListItem = commonGenerator.createPropertyListItemWithCurrencyFormattedValue(
            label = ResourcesUtils.getString(R.string.label_expenses),
            value = expenseValue,
            marginBottom = transactionsSummaryBottomMargin
        )
        listItems.add(expenseListItem)
    }

    private fun addTransactionsSummaryFuelFilledListItem(refuelVolume: Float?) {
        val fuelFilledListItem = ListItem(
            ListItemTypes.PROPERTY,
            data = PropertyData(
                ResourcesUtils.getString(R.string.label_fuel_filled),
                ResourcesUtils.getString(R.string.liters, FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(refuelVolume ?: 0f))
            ),
            settings = Settings(marginBottomInDp = TRANSACTIONS_SUMMARY_VERTICAL_MARGIN_IN_DP)
        )
        listItems.add(fuelFilledListItem)
    }

    private fun addTransactionListItems(transactions: List<Transaction>) {
        val transactionListItems = transactions.map {
            val transactionData = createTransactionData(it)
            // Transaction rows are identified by the string id "TRANSACTION" rather than by a
            // ListItemTypes value.
            ListItem(id = LIST_ITEM_TYPE_TRANSACTION, data = transactionData)
        }
        listItems.addAll(transactionListItems)
    }

    /**
     * Both margins default to 0. The list's opening divider uses a 4 dp top margin and its closing
     * divider a 16 dp bottom margin.
     */
    private fun addShadowDividerListItem(marginTop: Int = 0, marginBottom: Int = 0) {
        val shadowDividerListItem = commonGenerator.createShadowDividerListItem(marginTop, marginBottom)
        listItems.add(shadowDividerListItem)
    }

    private fun createEmptySearchListItem(descriptionRes: Int): ListItem {
        // The empty-search row always uses the same title. Only the description varies, and it is
        // passed in as a string resource id. The row has 40 dp vertical margins and a white
        // background.
        return ListItem(
            id = LIST_ITEM_TYPE_EMPTY_SEARCH,
            data = TitledTextWithIconData(
                text = ResourcesUtils.getString(descriptionRes),
                title = ResourcesUtils.getString(R.string.title_transactions_not_found)
            ),
            settings = Settings(
                marginTopInDp = EMPTY_SEARCH_VERTICAL_MARGIN_IN_DP,
                marginBottomInDp = EMPTY_SEARCH_VERTICAL_MARGIN_IN_DP,
                backgroundColorRes = R.color.colorWhite
            )
        )
    }

    /**
     * True if any one of these holds: FUEL_EXPENSE is among the applied types; the applied types
     * include every available filter type; or no types are applied, which also covers a null
     * appliedFilters. For example, applied [FUEL_EXPENSE] gives true. A non-empty applied set that
     * lacks FUEL_EXPENSE and misses at least one available type gives false. An empty available
     * list makes containsAll true.
     */
    private fun isTransactionsSummaryFuelFilledPropertyEnabled(screenData: FuelAccountDetailsScreenData): Boolean {
        val transactionTypeForFilters = screenData.transactionTypeForFilters
        val appliedFilters = screenData.appliedFilters
        val appliedFuelFilters = appliedFilters?.transactionTypes ?: emptyList()
        return appliedFuelFilters.find { it.code == TransactionTypeForFilterCode.FUEL_EXPENSE } != null
                || appliedFuelFilters.containsAll(transactionTypeForFilters)
                || appliedFuelFilters.isEmpty()
    }

    private fun createTransactionData(transaction: Transaction): TransactionData {
        // The wrapper supplies the type name, the formatted date, amount and description, and the
        // amount colors. This method adds only the id and the details flag.
        val transactionWrapper = TransactionWrapper(transaction)
        return TransactionData(
            id = transaction.id,
            typeName = transactionWrapper.transactionTypeName,
            formattedCreationDate = transactionWrapper.formatCreationDate(),
            mainDescription = transactionWrapper.createDescription(),
            formattedAmount = transactionWrapper.formatAmount(),
            amountTextColorResource = transactionWrapper.amountTextColorRes,
            amountBackgroundColorResource = transactionWrapper.amountBackgroundColorRes,
            hasResolvedViewingDetails = hasResolvedViewingDetails(transaction)
        )
    }

    private fun hasResolvedViewingDetails(transaction: Transaction): Boolean {
        val transactionTypeCode = transaction.type?.code
        // Only FUELING and SERVICE transactions are marked as having viewable details. A null type
        // or null code yields false.
        return transactionTypeCode == TransactionTypeCode.FUELING || transactionTypeCode == TransactionTypeCode.SERVICE
    }

    private companion object {
        /**
         * All margin constants are in dp and are passed into Settings or the common generator.
         */
        const val LIST_TOP_MARGIN_IN_DP = 4
        const val LIST_BOTTOM_MARGIN_IN_DP = 16
        const val TRANSACTIONS_SUMMARY_VERTICAL_MARGIN_IN_DP = 16
        const val EMPTY_SEARCH_VERTICAL_MARGIN_IN_DP = 40

        private const val LIST_ITEM_TYPE_TRANSACTION = "TRANSACTION"
        private const val LIST_ITEM_TYPE_EMPTY_SEARCH = "EMPTY_SEARCH"
    }

}
