/*
 * Builds the route operations section. Null or empty operations give no items. A collapsed section
 * gives only the header. An expanded section gives the header followed by one OPERATION item per
 * operation, paired with route points by index. The header is a plain expandable heading when
 * there is no route info, or a custom item that adds the route length in kilometers. Both header
 * variants use "OPERATIONS_HEADER" as id, and the same key is used for the expansion lookup.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.RouteInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.RoutePoint
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.OperationData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.RequestOperationsHeaderData
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class RequestOperationsGenerator(
    private val commonRequestGenerator: CommonRequestDetailsGenerator,
) {
    fun createListItems(
        operations: List<Operation>?,
        routeInfo: RouteInfo?,
        isOnlyDriver: Boolean,
        expandedStateHolder: ExpandedStateHolder
    ): List<ListItem> {
        // Route info alone does not create the section; without operations nothing, not even the
        // header, is shown.
        if (operations.isNullOrEmpty()) return emptyList()

        val isExpanded = expandedStateHolder.checkExpanded("OPERATIONS_HEADER")
        val headerListItem = createOperationsHeaderListItem(routeInfo, isExpanded)

        if (!isExpanded) return listOf(headerListItem)

        // The operation items are spread after the header, so the header always comes first.
        return listOf(
            headerListItem,
            *createOperationsListItems(operations, routeInfo?.routePoints, isOnlyDriver).toTypedArray()
        )
    }

    private fun createOperationsHeaderListItem(routeInfo: RouteInfo?, isExpanded: Boolean): ListItem =
        if (routeInfo == null) {
            commonRequestGenerator.createHeadingExpandableListItem(
                id = "OPERATIONS_HEADER",
                text = ResourcesUtils.getString(R.string.title_rout),
                isExpanded = isExpanded
            )
        } else {
            createRequestOperationsHeaderListItem(routeInfo, isExpanded)
        }

    private fun createRequestOperationsHeaderListItem(
        routeInfo: RouteInfo,
        isExpanded: Boolean
    ): ListItem {
        val routeLengthInMeters = routeInfo.routeLengthInMeters
        // The result may be null or empty. In that case the length is shown as an empty string
        // instead of the unit format with no number.
        val kilometers = FormatUtils.metersToKilometers(routeLengthInMeters)
        val formattedRouteLength = if (!kilometers.isNullOrEmpty()) {
            ResourcesUtils.getString(R.string.kilometers, kilometers)
        } else {
            // This branch runs only for null or empty, and both cases produce an empty string.
            kilometers ?: ""
        }

        return ListItem(
            id = "OPERATIONS_HEADER",
            data = RequestOperationsHeaderData(
                text = ResourcesUtils.getString(R.string.title_rout),
                routeLength = formattedRouteLength,
                isExpanded = isExpanded
            ),
            settings = Settings(
                // Without margin if not expanded
                marginBottomInDp = if (isExpanded) {
                    // An expanded route header is followed by 32 dp of space.
                    32
                } else {
                    null
                }
            )
        )
    }

    private fun createOperationsListItems(
        operations: List<Operation>,
        routePoints: List<RoutePoint>?,
        isOnlyDriver: Boolean
    ): List<ListItem> =
        operations.mapIndexed { index, operation ->
            val isLastOperation = index == operations.lastIndex

            // Date and time can be changed only when a planned start time exists and the user is
            // not driver-only.
            val hasCommentButton = operation.planStartTime != null && !isOnlyDriver

            ListItem(
                type = ListItemTypes.OPERATION,
                data = OperationData(
                    operation = operation,
                    routePoint = routePoints?.getOrNull(index),
                    isLastOperation = isLastOperation,
                    canChangeDateTime = hasCommentButton,
                    plannedArrivalTimeVisible = false,
                )
            )
        }
}
