/*
 * Builds the list items for a collapsible fuel-after-loading section of a transportation request.
 * createExpandedListItems reads the request's fuel data and asks the ExpandedStateHolder whether
 * the "FUEL_AFTER_LOADING" section is open. When it is closed, only the heading is returned. When
 * it is open, the heading is followed by an amount row and a contract row. Every row is made by
 * the shared CommonRequestDetailsGenerator, which also gives the last item of the open list its
 * margin.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAfterLoadingData
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class FuelAfterLoadingInfoGenerator(
    private val commonRequestDetailsGenerator: CommonRequestDetailsGenerator
) {

    fun createExpandedListItems(
        requestDetails: TransportationRequestDetails,
        expandedStateHolder: ExpandedStateHolder
    ): List<ListItem> {
        // A request with no fuel data gets no section at all, not even a heading.
        val fuelAfterLoading = requestDetails.fuelAfterLoading ?: return emptyList()

        val expanded = expandedStateHolder.checkExpanded("FUEL_AFTER_LOADING")
        if (!expanded) {
            // When collapsed, the list holds just the heading, and no last-item margin is added.
            return listOf(createFuelAfterLoadingHeaderExpandedListItem(expanded))
        }

        return buildList {
            add(createFuelAfterLoadingHeaderExpandedListItem(expanded))
            // A row whose value is null is skipped. If both the amount and the contract number are
            // null, the open section holds only the heading.
            createAmountListItem(fuelAfterLoading)
                ?.run(::add)
            createContractNumberListItem(fuelAfterLoading)
                ?.run(::add)
        }
            .also { commonRequestDetailsGenerator.addMarginForLastItem(it) }
    }

    /**
     * The heading uses the same key as the checkExpanded lookup above, so both refer to one
     * expanded state.
     */
    private fun createFuelAfterLoadingHeaderExpandedListItem(expanded: Boolean) =
        commonRequestDetailsGenerator.createHeadingExpandableListItem(
            "FUEL_AFTER_LOADING",
            ResourcesUtils.getString(R.string.title_fuel_after_loading),
            expanded,
            24
        )

    private fun createContractNumberListItem(
        fuelAfterLoadingData: FuelAfterLoadingData
    ): ListItem? {
        return fuelAfterLoadingData.contractNumber?.let { contractNumber ->
            commonRequestDetailsGenerator.createTitledTextWithIconListItem(
                text = contractNumber,
                title = ResourcesUtils.getString(R.string.title_contract_number)
            )
        }
    }

    private fun createAmountListItem(fuelAfterLoadingData: FuelAfterLoadingData): ListItem? {
        // The amount is shown as a price through FormatUtils.formatPrice.
        return fuelAfterLoadingData.amount?.let { amount ->
            commonRequestDetailsGenerator.createTitledTextWithIconListItem(
                text = FormatUtils.formatPrice(amount),
                title = ResourcesUtils.getString(R.string.accrual_amount),
            )
        }
    }
}
