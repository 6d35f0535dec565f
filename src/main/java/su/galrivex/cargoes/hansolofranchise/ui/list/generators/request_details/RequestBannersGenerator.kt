/*
 * Builds the banner block for the operation now in progress in a request. createListItems takes
 * the first operation flagged as current and pairs it with the route point at the same index. It
 * then picks the arrival or departure state from the operation's actual start and end times. Each
 * state gives an operation row plus a report button, whose loading indicator follows
 * isOperationInputSettingsLoading. The departure state also inserts an info alert when the
 * operation type's status is LOADING. Rows and spacing come from CommonRequestDetailsGenerator and
 * the margin constants in the companion.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.RoutePoint
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.OperationStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.OperationType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.OperationData

class RequestBannersGenerator(
    private val commonRequestDetailsGenerator: CommonRequestDetailsGenerator
) {

    fun createListItems(
        operations: List<Operation>?,
        routePoints: List<RoutePoint>?,
        isOperationInputSettingsLoading: Boolean
    ): List<ListItem> {
        // A null or empty operations list yields no banners.
        if (operations.isNullOrEmpty()) return emptyList()

        // isCurrent is nullable, so only an explicit true counts, and the first such operation
        // wins. With no current operation, the method returns an empty list.
        val currentOperation = operations.find { it.isCurrent == true }
        if (currentOperation != null) {
            // Operations and route points are matched by position: the current operation at index
            // 2 gets routePoints[2]. A non-null routePoints must therefore be longer than that
            // index. A null routePoints gives a null route point.
            val currentRoutePoint = routePoints?.get(operations.indexOf(currentOperation))

            // An operation that has started but not finished waits for departure, otherwise for arrival
            return if (currentOperation.factStartTime != null && currentOperation.factEndTime == null) {
                // An operation with both factStartTime and factEndTime set is finished, so it also
                // goes to the arrival branch below.
                createDepartureStateListItem(
                    operation = currentOperation,
                    routePoint = currentRoutePoint,
                    isOperationInputSettingsLoading = isOperationInputSettingsLoading
                )
            } else {
                createArrivalStateListItem(
                    operation = currentOperation,
                    routePoint = currentRoutePoint,
                    isOperationInputSettingsLoading = isOperationInputSettingsLoading
                )
            }
            }
        else return emptyList()
    }

    /**
     * The arrival state always has exactly two items: the OPERATION_ARRIVAL row and the arrival
     * report button, with no alert.
     */
    private fun createArrivalStateListItem(
        operation: Operation,
        routePoint: RoutePoint?,
        isOperationInputSettingsLoading: Boolean
    ): List<ListItem> {
        return listOf(
            ListItem(
                id = "OPERATION_ARRIVAL",
                data = OperationData(
                    operation = operation,
                    routePoint = routePoint,
                    isLastOperation = false
                )
            ),
            createReportButtonListItem(
                id = "REPORT_ABOUT_ARRIVAL",
                text = ResourcesUtils.getString(R.string.button_notify_about_arrival),
                isOperationInputSettingsLoading = isOperationInputSettingsLoading
            ),
        )
    }

    private fun createDepartureStateListItem(
        operation: Operation,
        routePoint: RoutePoint?,
        isOperationInputSettingsLoading: Boolean
    ): List<ListItem> {
        // listOfNotNull drops the alert when createAlertListItem returns null, so departure yields
        // two or three items.
        return listOfNotNull(
            ListItem(
                id = "OPERATION_DEPARTURE",
                data = OperationData(
                    operation = operation,
                    routePoint = routePoint,
                    isLastOperation = false
                )
            ),
            createAlertListItem(operation.type),
            createReportButtonListItem(
                id = "REPORT_ABOUT_DEPARTURE",
                text = ResourcesUtils.getString(R.string.button_notify_about_departure),
                isOperationInputSettingsLoading = isOperationInputSettingsLoading
            ),
        )
    }

    private fun createAlertListItem(operationType: OperationType?): ListItem? {
        // A null operation type, or any status other than LOADING, means no alert.
        if (operationType?.status != OperationStatus.LOADING) return null

        return commonRequestDetailsGenerator.createAlertListItem(
            title = ResourcesUtils.getString(R.string.title_at_operation_alert),
            alertType = AlertType.INFO,
            marginBottomInDp = OPERATION_ALERT_MARGIN_BOTTOM_IN_DP
        )
    }

    private fun createReportButtonListItem(
        id: String,
        text: String,
        isOperationInputSettingsLoading: Boolean
    ): ListItem {
        // isLoading lets the button show progress while the operation input settings are still
        // loading.
        return commonRequestDetailsGenerator.createButtonListItem(
            id = id,
            text = text,
            isLoading = isOperationInputSettingsLoading,
            marginTopInDp = REPORT_BUTTON_MARGIN_TOP_IN_DP,
            marginBottomInDp =REPORT_BUTTON_MARGIN_BOTTOM_IN_DP
        )
    }

    /**
     * Margins are in dp. The report button sits flush with the item above it and has 16 dp below
     * it, the same gap as under the alert.
     */
    private companion object {
        const val REPORT_BUTTON_MARGIN_TOP_IN_DP = 0
        const val REPORT_BUTTON_MARGIN_BOTTOM_IN_DP = 16
        const val OPERATION_ALERT_MARGIN_BOTTOM_IN_DP = 16
    }
}
