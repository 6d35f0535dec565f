/*
 * Builds the flat list of screen items for one transportation request by running a fixed sequence
 * of section generators, all of which share a single CommonRequestDetailsGenerator.
 * createListItems stores the request and the expanded-state holder in lateinit fields, clears the
 * reused list and then calls each add step in turn. Those steps read the fields, so they only work
 * once createListItems has set them. Most sections append a divider only when they produced items.
 * The list that is returned is the same mutable instance on every call, so each new call clears
 * and refills whatever an earlier caller still holds.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.location.LocationUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.ProgressingButtonType
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class TransportationRequestDetailsGenerator {

    /**
     * Set at the start of every createListItems call. Reading it or requestDetails before the
     * first call throws UninitializedPropertyAccessException.
     */
    private lateinit var expandedStateHolder: ExpandedStateHolder
    private lateinit var requestDetails: TransportationRequestDetails

    /**
     * Passed to every section generator below and also used here directly to build dividers and
     * the sign buttons.
     */
    private val commonRequestGenerator = CommonRequestDetailsGenerator()
    private val requestBannersGenerator = RequestBannersGenerator(commonRequestGenerator)
    private val requestHeaderGenerator = RequestHeaderGenerator(commonRequestGenerator)
    private val requestInfoGenerator = RequestInfoGenerator(commonRequestGenerator)
    private val requestManagerInfoGenerator = RequestManagerInfoGenerator(commonRequestGenerator)
    private val fuelAfterLoadingInfoGenerator =
        FuelAfterLoadingInfoGenerator(commonRequestGenerator)
    private val requestDocumentsGenerator = RequestDocumentsGenerator(commonRequestGenerator)
    private val requestOperationsGenerator = RequestOperationsGenerator(commonRequestGenerator)
    private val requestRollingStockGenerator = RequestRollingStockGenerator(commonRequestGenerator)
    private val requestRequisitesGenerator = RequestRequisitesGenerator(commonRequestGenerator)
    private val requestVersionsGenerator = RequestVersionsGenerator(commonRequestGenerator)
    private val requestSupportGenerator = RequestSupportGenerator(commonRequestGenerator)
    private val requestConditionsAlertGenerator =
        RequestConditionsAlertGenerator(commonRequestGenerator)

    /**
     * Reused buffer: it is cleared and refilled on each call instead of being allocated again.
     */
    private val listItems = mutableListOf<ListItem>()

    fun createListItems(
        requestDetails: TransportationRequestDetails,
        supportPhoneNumber: String?,
        isCodeRequesting: Boolean,
        isOperationInputSettingsLoading: Boolean,
        isOnlyDriver: Boolean,
        expandedStateHolder: ExpandedStateHolder,
        isGeolocation: Boolean
    ): List<ListItem> {
        // The qualified this is needed because the parameters shadow the fields of the same name.
        this@TransportationRequestDetailsGenerator.requestDetails = requestDetails
        this@TransportationRequestDetailsGenerator.expandedStateHolder = expandedStateHolder

        // Clearing first keeps items from the previous call out of the new list.
        clearListItems()
        // The order of the calls below fixes the on-screen order: alerts, then banners, the
        // question item and the header, with requisites, sign buttons, support and versions at the
        // end.
        addLocationTrackingAlertListItem(isGeolocation)
        addRequestConditionsAlertListItem()

        val availableOperations = requestDetails.availableOperations
        // This is null when availableOperations is null, and addRequestBannersListItems treats
        // null the same as false.
        val canInputOperationState = availableOperations?.canInputOperationState

        addRequestBannersListItems(isOperationInputSettingsLoading, canInputOperationState)
        addEKCListItem()
        addRequestHeaderListItems()
        addOperationsListItems(isOnlyDriver)
        addRequestInfoListItems()
        addFuelAfterLoading()
        addManagerInfoListItems()
        addRollingStockListItems()
        addDocumentsListItems()
        addRequisitesListItems()
        addSignButtonsListItems(isCodeRequesting)
        addSupportListItems(supportPhoneNumber)
        addVersionListItems()

        return listItems
    }

    private fun addEKCListItem() {
        // Adds nothing when the request has no question. Otherwise it adds the question item
        // followed by a shadow divider with a 16 dp bottom margin.
        requestDetails.question?.let { question ->
            listItems.add(ListItem(id = "EKC", data = question))
            addShadowDividerListItem(marginBottomInDp = REQUEST_BANNERS_MARGIN_BOTTOM_IN_DP)
        }
    }

    private fun addLocationTrackingAlertListItem(isGeolocation: Boolean) {
        // The alert is shown only when the caller asks for geolocation and LocationUtils reports
        // that tracking is not possible. If either condition fails, nothing is added.
        if (isGeolocation && !LocationUtils.isLocationCanTracked()) {
            listItems.add(ListItem(id = "LOCATION_TRACKING_ALERT", data = Unit))
            addShadowDividerListItem(marginBottomInDp = REQUEST_BANNERS_MARGIN_BOTTOM_IN_DP)
        }
    }

    private fun addFuelAfterLoading() {
        val fuelAfterLoadingListItems =
            fuelAfterLoadingInfoGenerator.createExpandedListItems(
                requestDetails,
                expandedStateHolder
            )

        // An empty result adds neither items nor a divider, so no stray divider appears.
        if (fuelAfterLoadingListItems.isNotEmpty()) {
            listItems.addAll(fuelAfterLoadingListItems)
            addDividerListItem()
        }
    }

    private fun clearListItems() {
        listItems.clear()
    }

    private fun addRequestConditionsAlertListItem() {
        // The generator may return null, and the elvis return then adds nothing. An empty list
        // adds nothing either. No divider follows this section.
        val requestConditionsAlertListItems =
            requestConditionsAlertGenerator.createListItems(requestDetails)
                ?: return
        listItems.addAll(requestConditionsAlertListItems)
    }

    private fun addRequestBannersListItems(
        isOperationInputSettingsLoading: Boolean,
        canInputOperationState: Boolean?
    ) {
        // Only an explicit true continues. For example, canInputOperationState = null (no
        // availableOperations) or false skips the banners and their shadow divider.
        if (canInputOperationState != true) {
            return
        }

        val requestBannersListItems =
            requestBannersGenerator.createListItems(
                operations = requestDetails.operations,
                routePoints = requestDetails.routeInfo?.routePoints,
                isOperationInputSettingsLoading = isOperationInputSettingsLoading
            )
        if (requestBannersListItems.isNotEmpty()) {
            listItems.addAll(requestBannersListItems)
            addShadowDividerListItem(marginBottomInDp = REQUEST_BANNERS_MARGIN_BOTTOM_IN_DP)
        }
    }

    private fun addRequestHeaderListItems() {
        // Unlike most sections, the header is added with a divider after it even when the
        // generator returns no items.
        val requestHeaderListItems = requestHeaderGenerator.createListItems(requestDetails)

        listItems.addAll(requestHeaderListItems)
        addDividerListItem()
    }

    private fun addOperationsListItems(isOnlyDriver: Boolean) {
        val operationsListItems =
            requestOperationsGenerator.createListItems(
                operations = requestDetails.operations,
                routeInfo = requestDetails.routeInfo,
                isOnlyDriver = isOnlyDriver,
                expandedStateHolder = expandedStateHolder
            )

        if (operationsListItems.isNotEmpty()) {
            listItems.addAll(operationsListItems)
            addDividerListItem()
        }
    }

    private fun addRequestInfoListItems() {
        val requestInfoListItems =
            requestInfoGenerator.createListItems(requestDetails, expandedStateHolder)

        if (requestInfoListItems.isNotEmpty()) {
            listItems.addAll(requestInfoListItems)
            addDividerListItem()
        }
    }

    private fun addManagerInfoListItems() {
        val managerInfoListItems =
            requestManagerInfoGenerator.createListItems(requestDetails, expandedStateHolder)

        if (managerInfoListItems.isNotEmpty()) {
            listItems.addAll(managerInfoListItems)
            addDividerListItem()
        }
    }

    private fun addRollingStockListItems() {
        val resources = requestDetails.resources
        val rollingStockListItems =
            requestRollingStockGenerator.createListItems(resources, expandedStateHolder)

        if (rollingStockListItems.isNotEmpty()) {
            listItems.addAll(rollingStockListItems)
            addDividerListItem()
        }
    }

    private fun addDocumentsListItems() {
        val documents = requestDetails.documents
        // The notice flag is passed as the documents' expand flag. The driver-role flag is fixed
        // at false here and does not depend on the isOnlyDriver argument used for operations.
        val shouldExpand = requestDetails.isNoticeDocuments
        val documentsListItems =
            requestDocumentsGenerator.createListItems(
                documents = documents,
                isOnlyDriverRole = false,
                isNoticeDocuments = shouldExpand,
                expandedStateHolder = expandedStateHolder
            )

        if (documentsListItems.isNotEmpty()) {
            listItems.addAll(documentsListItems)
            addDividerListItem()
        }
    }

    private fun addRequisitesListItems() {
        val requisitesListItems =
            requestRequisitesGenerator.createListItems(requestDetails, expandedStateHolder)
        // No divider is added after requisites, so the next divider comes from the sign-button
        // step when it runs.
        listItems.addAll(requisitesListItems)
    }

    private fun addSupportListItems(supportPhoneNumber: String?) {
        val supportListItems = requestSupportGenerator.createListItems(supportPhoneNumber)

        listItems.addAll(supportListItems)
    }

    private fun addVersionListItems() {
        val versionListItems = requestVersionsGenerator.createListItems(requestDetails)

        listItems.addAll(versionListItems)
    }

    private fun addSignButtonsListItems(isCodeRequesting: Boolean) {
        val availableOperations = requestDetails.availableOperations

        // Only an explicit false hides the buttons. For example, if availableOperations is null,
        // then null == false is false, so the divider and both buttons are still added.
        if (availableOperations?.sign == false) {
            return
        }

        // Here the divider comes before the section, which separates the buttons from the
        // requisites above.
        addDividerListItem()

        // Reject is listed before accept, so it appears above accept.
        val signButtonsListItems = listOf(
            createRejectButtonListItem(isCodeRequesting),
            createAcceptButtonListItem(isCodeRequesting)
        )

        listItems.addAll(signButtonsListItems)
    }

    /**
     * Both margins default to 0 dp. Callers here only set the bottom margin.
     */
    private fun addShadowDividerListItem(
        marginTopInDp: Int = 0,
        marginBottomInDp: Int = 0
    ) {
        // Margins are plain dp integers handed to the common generator, which builds the divider
        // item.
        listItems.add(commonRequestGenerator.createShadowDividerListItem(marginTopInDp, marginBottomInDp))
    }

    private fun addDividerListItem() {
        listItems.add(commonRequestGenerator.createDividerListItem())
    }

    /**
     * While a code is being requested, reject is disabled and accept shows a loading state. This
     * blocks a second action until the request finishes.
     */
    private fun createRejectButtonListItem(isCodeRequesting: Boolean): ListItem {
        return commonRequestGenerator.createButtonListItem(
            id = "REJECT_BUTTON",
            text = ResourcesUtils.getString(R.string.button_reject),
            type = ProgressingButtonType.GHOST,
            isEnabled = !isCodeRequesting,
            marginTopInDp = BUTTONS_VERTICAL_MARGIN_IN_DP
        )
    }

    private fun createAcceptButtonListItem(isCodeRequesting: Boolean): ListItem {
        return commonRequestGenerator.createButtonListItem(
            id = "ACCEPT_BUTTON",
            text = ResourcesUtils.getString(R.string.button_accept),
            isLoading = isCodeRequesting,
            marginBottomInDp = BUTTONS_VERTICAL_MARGIN_IN_DP
        )
    }

    /**
     * Margins in dp that are shared by the banner-style shadow dividers and the sign buttons.
     */
    private companion object {

        const val REQUEST_BANNERS_MARGIN_BOTTOM_IN_DP = 16
        const val BUTTONS_VERTICAL_MARGIN_IN_DP = 24
    }
}
