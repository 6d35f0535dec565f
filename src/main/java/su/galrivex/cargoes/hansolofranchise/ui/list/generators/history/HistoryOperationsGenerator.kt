/*
 * Turns cargo operations into history rows, either as one route section or as deleted, added and
 * changed sections taken from an OperationsChanges. Each section is a level-3 heading followed by
 * one detail row per operation, and a section with null or empty input adds nothing. Each detail
 * row carries a map from localized labels to values, built from whichever operation fields are
 * present, so absent fields simply leave their lines out.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.history

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.OperationsChanges
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class HistoryOperationsGenerator(
    private val commonGenerator: CommonHistoryGenerator
) {

    fun createListItems(
        operations: List<Operation>?
    ): List<ListItem> = if (!operations.isNullOrEmpty()) {
        listOf(createHeadingListItem(header = ResourcesUtils.getString(R.string.title_rout))) +
            createDetailsListItem(operations = operations)
    } else {
        listOf()
    }

    /**
     * Sections always come in the order deleted, added, changed. Null changes give an empty list,
     * and if only the added list has items the result is just that heading and its rows.
     */
    fun createOperationsChangesListItems(operationsChanges: OperationsChanges?): List<ListItem> =
        operationsChanges?.let {
            createOperationsDeletedListItems(operationsChanges.operationsDeleted) +
                createOperationsAddedListItems(operationsChanges.operationsAdded) +
                createOperationsChangedListItems(operationsChanges.operationsChanged)
        } ?: listOf()

    private fun createOperationsDeletedListItems(operations: List<Operation>?): List<ListItem> =
        if (!operations.isNullOrEmpty()) {
            listOf(createHeadingListItem(header = ResourcesUtils.getString(R.string.title_operation_removed))) +
                createDetailsListItem(operations = operations)
        } else {
            listOf()
        }

    private fun createOperationsAddedListItems(operations: List<Operation>?): List<ListItem> =
        if (!operations.isNullOrEmpty()) {
            listOf(createHeadingListItem(header = ResourcesUtils.getString(R.string.title_operation_added))) +
                createDetailsListItem(operations = operations)
        } else {
            listOf()
        }

    private fun createOperationsChangedListItems(operations: List<Operation>?): List<ListItem> =
        if (!operations.isNullOrEmpty()) {
            listOf(createHeadingListItem(header = ResourcesUtils.getString(R.string.title_operation_changed))) +
                createDetailsListItem(operations = operations)
        } else {
            listOf()
        }

    private fun createHeadingListItem(header: String) =
        commonGenerator.createHeading3ListItem(text = header)

    /**
     * Every row gets 8 dp below it except the final one, so three operations give 8, 8, 0 and a
     * single operation gives 0. Top margins stay null.
     */
    private fun createDetailsListItem(operations: List<Operation>): List<ListItem> {
        val lastIndex = operations.lastIndex
        return operations.mapIndexed { index: Int, operation: Operation ->
            val isLast = index == lastIndex
            val details = generateOperationDetailsMap(operation = operation)
            // The last operation gets no bottom margin
            val marginBottomInDp =
                if (isLast) 0 else OPERATION_MARGIN_BOTTOM_IN_DP

            commonGenerator.createHistoryEventDetailsListItem(
                strings = details,
                marginBottomInDp = marginBottomInDp
            )
        }
    }

    /**
     * listOfNotNull drops missing fields, and toMap keeps the remaining pairs in this order:
     * loading type, date, organization, address, comment. If two labels resolved to the same
     * string, the later pair would replace the earlier one.
     */
    private fun generateOperationDetailsMap(operation: Operation) = listOfNotNull(
        createPairForLoadingType(operation = operation),
        createPairForOperationDate(operation = operation),
        createPairForOrganization(operation = operation),
        createPairForAddress(operation = operation),
        createPairForCustomerComment(operation = operation)
    ).toMap()

    /**
     * Skipped when either the type or its display name is null.
     */
    private fun createPairForLoadingType(operation: Operation) =
        operation.type?.displayName?.let { display ->
            ResourcesUtils.getString(R.string.label_loading_type) to display
        }

    /**
     * The date line appears only when planStartTime is set. Its value is the interval's display
     * name, or, when that is null or empty, planStartTime formatted by JodaFormatPatterns.
     */
    private fun createPairForOperationDate(operation: Operation) =
        operation.planStartTime?.let { planStartTime ->
            val displayString = operation.dateTimeInterval?.displayName.orEmpty().ifEmpty {
                JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(planStartTime)
            }
            ResourcesUtils.getString(R.string.title_date) to displayString
        }

    private fun createPairForOrganization(operation: Operation) =
        operation.contractor?.let { contractor ->
            ResourcesUtils.getString(R.string.title_organization) to contractor
        }

    private fun createPairForAddress(operation: Operation) =
        operation.address?.let { address ->
            ResourcesUtils.getString(R.string.title_address) to address
        }

    private fun createPairForCustomerComment(operation: Operation) =
        operation.customerComment?.let { comment ->
            ResourcesUtils.getString(R.string.title_comment) to comment
        }

    private companion object {
        /**
         * Bottom spacing between consecutive operation rows within one section.
         */
        const val OPERATION_MARGIN_BOTTOM_IN_DP = 8
    }
}
