/*
 * Produces an alert that a request's conditions have changed, based on how the status moved
 * between the newest previous version and the current request. createListItems returns null when
 * no alert applies; otherwise it returns the alert followed by a shadow divider. The description
 * and its clickable part are chosen by comparing status names with "Confirmation" and "Resigning",
 * and with the executing set from TransportationStatuses.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.constants.TransportationStatuses
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.RequestConditionsAlertData

class RequestConditionsAlertGenerator(
    private val commonRequestGenerator: CommonRequestDetailsGenerator,
) {

    /**
     * The result is either null or exactly two items, never an empty list.
     */
    fun createListItems(requestDetails: TransportationRequestDetails): List<ListItem>? {
        val listItems = mutableListOf<ListItem>()
        val requestConditionAlert = createRequestConditionAlertListItem(requestDetails)
            ?: return null
        listItems.add(requestConditionAlert)

        listItems.add(createShadowDividerListItem())

        return listItems
    }

    private fun createRequestConditionAlertListItem(
        requestDetails: TransportationRequestDetails
    ): ListItem? {
        // Only the first entry of previousVersions is compared. A missing previous version,
        // previous status, info or current status each ends with null.
        val previousVersion = requestDetails.previousVersions?.firstOrNull() ?: return null
        val version = previousVersion.status ?: return null
        val info = requestDetails.info ?: return null
        val status = info.status ?: return null

        // Texts depend on how the status changed from the previous version to the current one
        val (alertTitleResId, alertClickableTextResId) = when {
            // The branches are checked in order, and the first match wins. For example, a previous
            // executing status with a current Confirmation status gives the on-confirmation texts.
            // A previous Confirmation status with a current executing status gives the second
            // pair.
            status.isConfirmationStatus() && version.isExecutingStatus() ->
                Pair(
                    R.string.description_request_with_new_conditions_on_confirmation,
                    R.string.description_request_with_new_conditions_on_confirmation_clickable_part
                )

            status.isExecutingStatus() && version.isConfirmationStatus() ->
                Pair(
                    R.string.description_create_request_with_new_conditions,
                    R.string.description_create_request_with_new_conditions_clickable_part
                )

            // A previous Resigning status picks this pair whatever the current status is, unless
            // an earlier branch already matched.
            version.isCurrentStatusResigning() ->
                Pair(
                    R.string.description_request_with_new_conditions_if_not_will_rejected,
                    R.string.description_create_request_with_new_conditions_clickable_part
                )

            // This branch is reached only when the previous version was not Resigning. Any other
            // pair of statuses falls through to null, so no alert is shown.
            status.isCurrentStatusResigning() ->
                Pair(
                    R.string.description_request_with_new_conditions,
                    R.string.description_request_with_new_conditions_on_confirmation_clickable_part
                )

            else -> return null
        }

        // The title is always the same; only the description and its clickable part change by
        // branch. The previous version is passed along in the data.
        return ListItem(
            id = "REQUEST_CONDITIONS_ALERT",
            data = RequestConditionsAlertData(
                title = ResourcesUtils.getString(R.string.title_request_сhanging_conditions),
                description = ResourcesUtils.getString(alertTitleResId),
                descriptionClickablePart = ResourcesUtils.getString(alertClickableTextResId),
                previousVersion = previousVersion
            )
        )
    }

    /**
     * These checks compare status names as exact strings, so spelling and case must match what the
     * backend sends.
     */
    private fun TransportationStatus.isConfirmationStatus(): Boolean {
        return name == "Confirmation"
    }

    private fun TransportationStatus.isCurrentStatusResigning(): Boolean {
        return name == "Resigning"
    }

    private fun TransportationStatus.isExecutingStatus(): Boolean {
        // Membership in the list from TransportationStatuses.getExecutingStatuses decides whether
        // a status counts as executing.
        return name in TransportationStatuses.getExecutingStatuses()
    }

    private fun createShadowDividerListItem(): ListItem {
        return commonRequestGenerator.createShadowDividerListItem(
            marginBottomInDp = SHADOW_DIVIDER_BOTTOM_MARGIN_IN_DP
        )
    }

    private companion object {
        const val SHADOW_DIVIDER_BOTTOM_MARGIN_IN_DP = 16
    }

}
