/*
 * Builds the top of the transportation request details screen: a header item followed by warning
 * alerts chosen by the cargo status name. The header is built only when the request has info. Each
 * alert is built only when the status name equals its literal, so a request can get at most one of
 * the two alerts. listOfNotNull collects the results, giving zero to two items.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ButtonData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.RequestDetailsHeaderData

class RequestHeaderGenerator(
    private val commonRequestDetailsGenerator: CommonRequestDetailsGenerator,
) {
    /**
     * Margins in dp applied identically to both warning alerts.
     */
    private companion object {
        const val ALERT_MARGIN_TOP = 4
        const val ALERT_MARGIN_BOTTOM = 16
    }

    fun createListItems(
        requestDetails: TransportationRequestDetails
    ): List<ListItem> =
        listOfNotNull(
            createRequestHeaderListItem(requestDetails),
            createDocumentsHasRemarksAlertListItem(requestDetails),
            createDocumentsProblemAlertListItem(requestDetails)
        )

    private fun createRequestHeaderListItem(requestDetails: TransportationRequestDetails): ListItem? {
        // Without info there is no header. Both alert checks also go through info, so a null info
        // yields an empty list.
        val cargoInfo = requestDetails.info ?: return null
        return ListItem(
            type = ListItemTypes.HEADER,
            data = RequestDetailsHeaderData(
                cargoInfo = cargoInfo,
                requestType = RequestType.TRANSPORTATION,
                cargoId = requestDetails.id,
                review = requestDetails.review
            )
        )
    }

    private fun createDocumentsHasRemarksAlertListItem(requestDetails: TransportationRequestDetails): ListItem? {
        // The safe calls make a null info or null status compare as null, which fails the match
        // and skips the alert.
        if (requestDetails.info?.status?.name != "HasRemarks") return null

        val buttonData = ButtonData(text = ResourcesUtils.getString(R.string.button_go_to_site))
        // Only this alert gets an explicit id and a button; the documents problem alert passes
        // neither.
        return commonRequestDetailsGenerator.createAlertListItem(
            id = "GO_TO_SITE",
            title = ResourcesUtils.getString(R.string.title_documents_has_remarks),
            description = ResourcesUtils.getString(R.string.description_documents_has_remarks),
            alertType = AlertType.WARNING,
            marginTopInDp = ALERT_MARGIN_TOP,
            marginBottomInDp = ALERT_MARGIN_BOTTOM,
            buttonData = buttonData
        )
    }

    private fun createDocumentsProblemAlertListItem(requestDetails: TransportationRequestDetails): ListItem? {
        // Same null-tolerant name match as above, against a different status literal.
        if (requestDetails.info?.status?.name != "DocumentsProblem") return null

        return commonRequestDetailsGenerator.createAlertListItem(
            title = ResourcesUtils.getString(R.string.title_documents_problem),
            alertType = AlertType.WARNING,
            marginTopInDp = ALERT_MARGIN_TOP,
            marginBottomInDp = ALERT_MARGIN_BOTTOM
        )
    }
}
