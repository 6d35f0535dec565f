/*
 * Builds the ordered list of items shown on a trip request's detail screen from one
 * TripRequestDetails snapshot. createListItems stores the details and the expanded-state holder in
 * fields, clears the shared list, then appends sections in a fixed order: location alert, banners,
 * question item, header, operations, info, rolling stock, documents and support. Most sections are
 * produced by specialised generators that all share one CommonRequestDetailsGenerator, which also
 * makes the dividers. Most sections append a divider only when they produced items, so empty
 * sections leave no stray separators.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.data.constants.TransportationStatuses
import su.galrivex.cargoes.hansolofranchise.location.LocationUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.RequestDetailsHeaderData
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class TripDetailsRequestGenerator {
    private val commonGenerator = CommonRequestDetailsGenerator()
    private val requestBannersGenerator = RequestBannersGenerator(commonGenerator)
    private val requestInfoGenerator = RequestInfoGenerator(commonGenerator)
    private val requestRollingStockGenerator = RequestRollingStockGenerator(commonGenerator)
    private val requestDocumentsGenerator = RequestDocumentsGenerator(commonGenerator)
    private val requestOperationsGenerator = RequestOperationsGenerator(commonGenerator)
    private val requestSupportGenerator = RequestSupportGenerator(commonGenerator)

    /**
     * The same list is returned by every call rather than a copy, so the next createListItems call
     * clears and refills any list a caller kept from before.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * The two lateinit fields are assigned at the start of createListItems, and every private add
     * method reads them, so those methods must only run after that assignment.
     */
    private lateinit var expandedStateHolder: ExpandedStateHolder
    private lateinit var requestDetails: TripRequestDetails

    fun createListItems(
        requestDetails: TripRequestDetails,
        supportPhoneNumber: String?,
        isOperationInputSettingsLoading: Boolean,
        isOnlyDriver: Boolean,
        expandedStateHolder: ExpandedStateHolder,
        isGeolocation: Boolean
    ): List<ListItem> {
        this.requestDetails = requestDetails
        this.expandedStateHolder = expandedStateHolder
        // Clearing first keeps items from the previous call from being appended twice.
        clearListItems()
        addLocationTrackingAlertListItem(isGeolocation)
        addRequestBannersListItems(isOperationInputSettingsLoading)
        addEKCListItem()
        addRequestHeaderListItems()
        addOperationsListItems(isOnlyDriver)
        addRequestInfoListItems()
        addRollingStockListItems()
        addDocumentsListItems()
        addSupportListItems(supportPhoneNumber)
        return listItems
    }

    private fun clearListItems() {
        listItems.clear()
    }

    private fun addEKCListItem() {
        // Inside apply, this is the question object, so it becomes the item's data directly; a
        // null question adds neither the item nor its shadow divider.
        requestDetails.question?.apply {
            listItems.add(
                ListItem(
                    id = "EKC",
                    data = this,
                )
            )
            addShadowDividerListItem(marginBottomInDp = REQUEST_BANNERS_MARGIN_BOTTOM)
        }
    }

    private fun addLocationTrackingAlertListItem(isGeolocation: Boolean) {
        // The alert appears only when the caller asks for geolocation and LocationUtils reports
        // that location cannot be tracked; otherwise nothing is added, not even a divider.
        if (isGeolocation && !LocationUtils.isLocationCanTracked()) {
            listItems.add(
                ListItem(
                    id = "LOCATION_TRACKING_ALERT",
                    data = Unit
                )
            )
            addShadowDividerListItem(marginBottomInDp = REQUEST_BANNERS_MARGIN_BOTTOM)
        }
    }

    private fun addRequestBannersListItems(isOperationInputSettingsLoading: Boolean) {
        // Banners are considered only when the status name is among the executing statuses, and
        // the shadow divider is added only if the banners generator returned at least one item.
        if (requestDetails.info?.status?.name in TransportationStatuses.getExecutingStatuses()) {
            val requestBannersListItems = requestBannersGenerator.createListItems(
                operations = requestDetails.operations,
                routePoints = requestDetails.routeInfo?.routePoints,
                isOperationInputSettingsLoading = isOperationInputSettingsLoading
            )
            if (requestBannersListItems.isNotEmpty()) {
                listItems.addAll(requestBannersListItems)
                addShadowDividerListItem(marginBottomInDp = REQUEST_BANNERS_MARGIN_BOTTOM)
            }
        }
    }

    private fun addRequestHeaderListItems() {
        // The null check guards the !! below, since requestDetails is not reassigned between the
        // check and the use.
        if (requestDetails.info != null) {
            listItems.add(
                ListItem(
                    type = ListItemTypes.HEADER,
                    data = RequestDetailsHeaderData(
                        cargoInfo = requestDetails.info!!,
                        requestType = RequestType.TRIP,
                        cargoId = requestDetails.id,
                    )
                )
            )
            addDividerListItem()
        }
    }

    private fun addOperationsListItems(isOnlyDriver: Boolean) {
        // The operations generator receives the whole routeInfo, while the banners generator gets
        // only its route points.
        val operationListItems = requestOperationsGenerator.createListItems(
            operations = requestDetails.operations,
            routeInfo = requestDetails.routeInfo,
            isOnlyDriver = isOnlyDriver,
            expandedStateHolder = expandedStateHolder
        )
        if (operationListItems.isNotEmpty()) {
            listItems.addAll(operationListItems)
            addDividerListItem()
        }
    }

    private fun addRequestInfoListItems() {
        val requestInfoListItems = requestInfoGenerator.createListItems(
            requestDetails = requestDetails,
            expandedStateHolder = expandedStateHolder
        )
        if (requestInfoListItems.isNotEmpty()) {
            listItems.addAll(requestInfoListItems)
            addDividerListItem()
        }
    }

    private fun addRollingStockListItems() {
        val rollingStockListItems = requestRollingStockGenerator.createListItems(
            resources = requestDetails.resources,
            expandedStateHolder = expandedStateHolder
        )
        if (rollingStockListItems.isNotEmpty()) {
            listItems.addAll(rollingStockListItems)
            addDividerListItem()
        }
    }

    private fun addDocumentsListItems() {

        // isOnlyDriverRole is passed as true here regardless of the isOnlyDriver argument given to
        // the operations section.
        val documentListItems = requestDocumentsGenerator.createListItems(
            documents = requestDetails.documents,
            isOnlyDriverRole = true,
            isNoticeDocuments = requestDetails.isNoticeDocuments,
            expandedStateHolder = expandedStateHolder
        )

        // Documents get no trailing divider, unlike the sections above, so the support items
        // follow them directly.
        listItems.addAll(documentListItems)
    }

    private fun addSupportListItems(supportPhoneNumber: String?) {
        listItems.addAll(
            requestSupportGenerator.createListItems(
                supportPhoneNumber = supportPhoneNumber
            )
        )
    }

    /**
     * Every call in this class passes the same bottom margin and leaves the top margin at 0, hence
     * the suppression.
     */
    @Suppress("SameParameterValue")
    private fun addShadowDividerListItem(
        marginTopInDp: Int = 0,
        marginBottomInDp: Int = 0
    ) {
        listItems.add(
            commonGenerator.createShadowDividerListItem(
                marginTopInDp = marginTopInDp,
                marginBottomInDp = marginBottomInDp
            )
        )
    }

    private fun addDividerListItem() {
        listItems.add(commonGenerator.createDividerListItem())
    }

    private companion object {
        /**
         * Bottom margin in dp under the shadow dividers that follow the location alert, the
         * banners and the question item.
         */
        const val REQUEST_BANNERS_MARGIN_BOTTOM = 16
    }
}
