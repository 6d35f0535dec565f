/*
 * Builds the flat list of screen rows for a cargo: transport conditions, trailer and extra
 * requirements, route operations, shipping documents and a payment-documents row. Each public
 * create method empties one shared buffer and runs private add helpers in a fixed order; that
 * order is the on-screen order. The full view compares the current cargo with its previous version
 * when one exists, tagging operations and documents as new, previous or unchanged. The other two
 * views show no comparison. Because every call writes to the same buffer, calls on one instance
 * must not overlap.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.RouteInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.RoutePoint
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TotalReviewPoints
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.OperationListItemType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ExpandableDocumentData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.OperationData
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details.CommonRequestDetailsGenerator
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details.RequestInfoGenerator
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

/**
 * commonListItemsGenerator supplies dividers and top-level headings. expandedStateHolder is only
 * read, to set the initial expanded flag of each document row.
 */
class CargoBaseListItemsGenerator(private val commonListItemsGenerator: CargoCommonListItemsGenerator, private val expandedStateHolder: ExpandedStateHolder) {

    /**
     * Created here rather than passed in. Its row methods take the current and previous
     * RequestInfo and may return null, which later steps either filter out early or leave for the
     * final filterNotNull.
     */
    private val requestDetailsGenerator = RequestInfoGenerator(CommonRequestDetailsGenerator())
    /**
     * Shared by every create method. Each call clears it, appends here and returns the whole
     * list, so items from earlier calls on the same instance are not
     * returned again. Nulls come from request-detail rows that have nothing to show and are
     * dropped by filterNotNull.
     */
    private val listItems = mutableListOf<ListItem?>()

    /**
     * Returns an empty list if cargoFullInfo, its cargoDetails, requestInfo or operations is null.
     * Route info, rating and the whole previous version are optional. When previousInfo is null,
     * every section is built with null previous data.
     */
    fun createListItems(cargoFullInfo: CargoFullInfo?): List<ListItem> {
        listItems.clear()
        val cargoDetails = cargoFullInfo?.cargoDetails ?: return listOf()
        val previousInfo = cargoDetails.previousInfo
        val requestInfo = cargoDetails.requestInfo ?: return listOf()
        val previousRequest = previousInfo?.summary
        val operations = cargoDetails.operations ?: return listOf()
        val previousOperations = previousInfo?.operations
        val routeInfo = cargoDetails.routeInfo
        val rating = cargoDetails.info?.totalReviewPoints

        addCargoConditionsListItems(requestInfo, previousRequest, rating)
        addTrailerRequirementsListItems(requestInfo, previousRequest)
        addAdditionalRequirementsListItems(requestInfo, previousRequest)
        addDividerListItem()
        addOperationsHeader(routeInfo)
        addOperationsListItems(operations, previousOperations, routeInfo?.routePoints)
        addDocumentsListItems(cargoFullInfo)

        return listItems.filterNotNull()
    }

    /**
     * Same sections as createListItems but never compares. Operations get null old data, and
     * documents come from the overload that marks only the last document row as last.
     */
    fun createObligatoryRequestListItems(cargoFullInfo: CargoFullInfo?): List<ListItem> {
        listItems.clear()
        val cargoDetails = cargoFullInfo?.cargoDetails ?: return listOf()
        val requestInfo = cargoDetails.requestInfo ?: return listOf()
        val operations = cargoDetails.operations ?: return listOf()
        val routeInfo = cargoDetails.routeInfo
        val rating = cargoDetails.info?.totalReviewPoints

        // A named argument is needed because the defaulted previousRequest parameter comes before
        // totalReviewPoints.
        addCargoConditionsListItems(requestInfo, totalReviewPoints = rating)
        addTrailerRequirementsListItems(requestInfo)
        addAdditionalRequirementsListItems(requestInfo)
        addDividerListItem()
        addOperationsHeader(routeInfo)
        addOperationsListItems(operations, null, routeInfo?.routePoints)
        addObligatoryRequestDocumentsListItems(cargoFullInfo)

        return listItems.filterNotNull()
    }

    /**
     * Produces only operation rows, with no headings or dividers, and returns an empty list when
     * cargoDetails or operations is null.
     */
    fun createPlannedArrivalTimeListItems(cargoFullInfo: CargoFullInfo?): List<ListItem> {
        listItems.clear()
        val cargoDetails = cargoFullInfo?.cargoDetails ?: return listOf()
        val operations = cargoDetails.operations ?: return listOf()
        val routeInfo = cargoDetails.routeInfo

        // The two true arguments switch on planned arrival times and date-time editing. With
        // editing on, the first row also gets top padding.
        addOperationsListItems(operations, null, routeInfo?.routePoints, true, true)

        return listItems.filterNotNull()
    }

    /**
     * The section is skipped entirely when documents is null or empty. Otherwise the order is
     * divider, heading, optional caption, document rows, divider, payment row.
     */
    private fun addObligatoryRequestDocumentsListItems(cargoFullInfo: CargoFullInfo) {
        val cargoDetails = cargoFullInfo.cargoDetails
        if (cargoDetails == null || cargoDetails.documents.isNullOrEmpty()) return

        addDividerListItem()
        addShippingDocumentsHeading()
        addDocumentsCaptionListItem(cargoDetails)
        // Kotlin picks the CargoDetails overload from the argument type, so this is not a
        // recursive call.
        addObligatoryRequestDocumentsListItems(cargoDetails)
        addDividerListItem()
        addObligatoryRequestPaymentDocumentListItem()
    }

    private fun addDocumentsListItems(cargoFullInfo: CargoFullInfo) {
        val cargoDetails = cargoFullInfo.cargoDetails
        val documents = cargoDetails?.documents

        if (cargoDetails == null || documents.isNullOrEmpty()) return

        val previousDocuments = cargoDetails.previousInfo?.documents

        addDividerListItem()
        addShippingDocumentsHeading()
        addDocumentsCaptionListItem(cargoDetails)
        // This call resolves to the overload that takes two document lists and does the diff.
        addDocumentsListItems(documents, previousDocuments)
        addDividerListItem()
        addPaymentDocumentListItem()
    }

    private fun addDocumentsListItems(
        documents: List<CargoDocument>,
        previousDocuments: List<CargoDocument>?
    ) {
        // Ids from the previous version come first, then current ids. toSet keeps first-seen order
        // and drops repeats. Example: previous [A, B], current [B, C] gives [A, B, C]. A is then
        // built with no current document, B with both versions and C with no previous document.
        val allDocumentsIds = (previousDocuments?.map { it.id } ?: listOf()).plus(documents.map { it.id }).toSet()
        val documentsListItems = allDocumentsIds.map { id ->
            val document = documents.firstOrNull { it.id == id }
            val previousDocument = previousDocuments?.firstOrNull { it.id == id }
            // hasPrevious is the same for every row: true whenever the previous version has any
            // documents.
            createDocumentListItem(document, previousDocument, previousDocuments.isNullOrEmpty().not())
        }
        listItems.addAll(documentsListItems)
    }

    private fun addObligatoryRequestDocumentsListItems(cargoDetails: CargoDetails) {
        // The non-null assertion relies on the caller having already returned when documents was
        // null or empty.
        val documents = cargoDetails.documents!!
        // Only the row at lastIndex gets isLastDocument true. For [D1, D2, D3] that is D3 alone.
        val documentsListItems = documents.mapIndexed { i, document ->
            createDocumentListItem(document, null, isLastDocument = i == documents.lastIndex)
        }
        listItems.addAll(documentsListItems)
    }

    private fun addObligatoryRequestPaymentDocumentListItem() {
        // Uses the same fixed id and Unit data as the comparison view's payment row.
        val listItem = ListItem(id = "PAYMENT_DOCUMENTS", data = Unit)
        listItems.add(listItem)
    }

    private fun addPaymentDocumentListItem() {
        val listItem = ListItem(id = "PAYMENT_DOCUMENTS", data = Unit)
        listItems.add(listItem)
    }


    /**
     * Pairs each operation with a diff type, sorts the pairs by planStartTime, then builds one row
     * per pair. A current operation with no old match by operationId is NewConditions. One that
     * equals its match is NoDifference. One that differs from its match adds the old one as
     * PreviousConditions first, then itself as NewConditions. Old operations that no longer exist
     * are added last as PreviousConditions.
     */
    private fun addOperationsListItems(
        operations: List<Operation>,
        oldOperations: List<Operation>?,
        routePoints: List<RoutePoint>?,
        plannedArrivalTimeVisible: Boolean = false,
        canChangeDateTime: Boolean = false
    ) {
        val operationListArgumentsList = mutableListOf<Pair<OperationListItemType, Operation>>()

        if (!oldOperations.isNullOrEmpty()) {
            operations.forEach { requestOperation ->
                var type = OperationListItemType.NewConditions
                oldOperations.find { oldRequestOperation -> oldRequestOperation.operationId == requestOperation.operationId }?.let {
                    type = OperationListItemType.NoDifference
                    if (requestOperation != it) {
                        operationListArgumentsList.add(OperationListItemType.PreviousConditions to it)
                        type = OperationListItemType.NewConditions
                    }
                }

                operationListArgumentsList.add(type to requestOperation)
            }

            oldOperations.forEach { oldRequestOperation ->
                val requestOperation = operations.find { it.operationId == oldRequestOperation.operationId }
                if (requestOperation == null) {
                    operationListArgumentsList.add(OperationListItemType.PreviousConditions to oldRequestOperation)
                }
            }
        } else {
            // With no old operations to compare against, every operation is NoDifference, so
            // isDiffer below ends up false.
            operations.forEach { requestOperation -> operationListArgumentsList.add(OperationListItemType.NoDifference to requestOperation) }
        }

        if (operationListArgumentsList.size > 1) {
            // sortBy is stable. An old/new pair with the same planStartTime therefore keeps the
            // old row above the new one.
            operationListArgumentsList.sortBy { pair -> pair.second.planStartTime }
        }

        // True if any row is new or previous. It is passed to every row as hasChanges and changes
        // the padding of unchanged rows too.
        val isDiffer = operationListArgumentsList.any { pair -> pair.first != OperationListItemType.NoDifference }
        var routePointIndex = 0

        val operationsListItems = operationListArgumentsList.mapIndexed { i, pair ->
            val isFirst = i == 0
            val isLast = i == operationListArgumentsList.lastIndex

            // Only non-PreviousConditions rows take route points, in sorted order, and getOrNull
            // gives null when points run out. Example: sorted [previous X, new X, unchanged Y]
            // with points [P0, P1] gives X(previous) null, X(new) P0, Y P1.
            val routePoint = if (pair.first != OperationListItemType.PreviousConditions && routePoints != null) {
                val point = routePoints.getOrNull(routePointIndex)
                routePointIndex++
                point
            } else null

            // The planned time shows only when requested and the operation has a dateTimeInterval.
            val isPlannedArrivalTimeVisible = plannedArrivalTimeVisible && pair.second.dateTimeInterval != null
            createOperationListItem(pair.second, routePoint, isFirst, isLast, pair.first, isDiffer, isPlannedArrivalTimeVisible, canChangeDateTime)
        }

        listItems.addAll(operationsListItems)
    }

    private fun addDocumentsCaptionListItem(cargoDetails: CargoDetails) {
        // Only an explicit false skips the caption. With a nullable flag, null still adds it.
        if (cargoDetails.isNoticeDocuments == false) return

        val listItem = ListItem(ListItemTypes.CAPTION, data = Unit)
        listItems.add(listItem)
    }

    /**
     * The heading is added only if the medical-book or details row exists. In contrast, the
     * trailer section always adds its heading.
     */
    private fun addAdditionalRequirementsListItems(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) {
        val requirementsListItems = listOfNotNull(
            requestDetailsGenerator.createMedicalBookListItem(requestInfo, previousRequest),
            requestDetailsGenerator.createDetailsListItem(requestInfo, previousRequest)
        )

        if (requirementsListItems.isEmpty()) return

        listItems.add(createAdditionalRequirementsHeading())
        listItems.addAll(requirementsListItems)
    }

    private fun addTrailerRequirementsListItems(requestInfo: RequestInfo, previousRequest: RequestInfo? = null) {
        // listOf keeps null rows here. The heading is always added even if every requirement row
        // is null, and the nulls are removed only by the final filterNotNull.
        val requirementsListItems = listOf(
            createTrailerRequirementsHeading(),
            requestDetailsGenerator.createTrailerTypeListItem(requestInfo, previousRequest),
            requestDetailsGenerator.createTrailerCarryingCapacityListItem(requestInfo, previousRequest),
            requestDetailsGenerator.createTrailerVolumeListItem(requestInfo, previousRequest),
            requestDetailsGenerator.createLoadingTypeListItem(requestInfo, previousRequest),
            requestDetailsGenerator.createTemperatureRangeListItem(requestInfo, previousRequest)
        )

        listItems.addAll(requirementsListItems)
    }

    private fun addCargoConditionsListItems(requestInfo: RequestInfo, previousRequest: RequestInfo? = null, totalReviewPoints: TotalReviewPoints?) {
        // The rating row gets no previous data, so it never shows a comparison.
        val cargoConditionsListItems = listOf(
            createTransportConditionsHeading(),
            requestDetailsGenerator.createRequestRatingListItem(totalReviewPoints),
            requestDetailsGenerator.createCargoTypeListItem(requestInfo, previousRequest),
            requestDetailsGenerator.createCargoWeightListItem(requestInfo, previousRequest)
        )

        listItems.addAll(cargoConditionsListItems)
    }

    private fun addShippingDocumentsHeading() {
        val requestsDocumentsHeading = ResourcesUtils.getString(R.string.label_shipping_documents)
        // This is the only heading given an explicit bottom padding (32dp). The others pass null.
        val headingListItem = createHeadingListItem(requestsDocumentsHeading, DOCUMENT_HEADING_BOTTOM_PADDING_IN_DP)
        listItems.add(headingListItem)
    }

    private fun addOperationsHeader(routeInfo: RouteInfo?) {
        // A null conversion result becomes an empty string, so the operations header row is still
        // added.
        val lengthInKilometer = FormatUtils.metersToKilometers(routeInfo?.routeLengthInMeters) ?: ""
        listItems.add(createOperationsHeaderListItem(lengthInKilometer))
    }

    private fun createAdditionalRequirementsHeading(): ListItem {
        return createHeading2ListItem(ResourcesUtils.getString(R.string.label_additional_requirements))
    }

    private fun addDividerListItem() {
        listItems.add(commonListItemsGenerator.createDividerListItem())
    }

    private fun createTransportConditionsHeading(): ListItem {
        return createHeadingListItem(ResourcesUtils.getString(R.string.label_transport_conditions))
    }

    private fun createTrailerRequirementsHeading(): ListItem {
        return createHeading2ListItem(ResourcesUtils.getString(R.string.label_trailer_requirements))
    }

    /**
     * Sub-section headings are built here with a white background, while top-level headings come
     * from the common generator.
     */
    private fun createHeading2ListItem(text: String): ListItem {
        return ListItem(
            ListItemTypes.HEADING2, data = TextData(text), settings = Settings(backgroundColorRes = R.color.colorWhite)
        )
    }

    private fun createHeadingListItem(text: String, paddingBottom: Int? = null): ListItem {
        return commonListItemsGenerator.createHeadingListItem(text, paddingBottom)
    }

    private fun createTextWithTitleListItem(text: String, title: String, bottomMargin: Int? = null, helpHintData: HelpHintData? = null): ListItem {
        return commonListItemsGenerator.createTextWithTitleListItem(text, title, bottomMargin, helpHintData)
    }

    private fun createDocumentListItem(
        document: CargoDocument?,
        previousDocument: CargoDocument?,
        hasPrevious: Boolean = false,
        isLastDocument: Boolean = false
    ): ListItem {
        // A removed document has no current document, so both the expanded-state lookup and the
        // row id use the previous document's id.
        val checkExpanded = expandedStateHolder.checkExpanded(document?.id ?: previousDocument?.id)
        // The expanded flag is read once when the row is built, using the same id the row gets.
        val expandableDocumentData =
            ExpandableDocumentData(
                document,
                previousDocument,
                hasPrevious,
                isLastDocument,
                checkExpanded
            )
        return ListItem(ListItemTypes.EXPANDABLE_TEXT, document?.id ?: previousDocument?.id, data = expandableDocumentData)
    }

    private fun createOperationListItem(
        operation: Operation,
        routePoint: RoutePoint?,
        isFirstOperation: Boolean,
        isLastOperation: Boolean,
        operationListItemType: OperationListItemType,
        hasChanges: Boolean,
        plannedArrivalTimeVisible: Boolean,
        canChangeDateTime: Boolean,
    ): ListItem {
        // With changes present, unchanged rows get 24dp bottom padding and no side padding. New
        // and previous rows get 16dp on the sides and 16dp at the bottom. Without changes, every
        // row gets 16dp bottom and 0 sides. The 24dp constant named horizontal is used here as
        // bottom padding.
        val paddingBottom =
            if (hasChanges && operationListItemType == OperationListItemType.NoDifference) OPERATION_HORIZONTAL_PADDING_IN_DP
            else OPERATION_BOTTOM_PADDING_IN_DP
        val paddingHorizontal =
            if (hasChanges && operationListItemType != OperationListItemType.NoDifference) OPERATION_WITH_CHANGES_HORIZONTAL_PADDING_IN_DP
            else ZERO_PADDING_IN_DP
        // Only the first row of the editable planned-arrival list gets 16dp top padding.
        val paddingTop = if (isFirstOperation && canChangeDateTime) OPERATION_TOP_PADDING_IN_DP else ZERO_PADDING_IN_DP

        return ListItem(
            ListItemTypes.OPERATION,
            data = OperationData(operation, routePoint, isLastOperation, operationListItemType, plannedArrivalTimeVisible, canChangeDateTime),
            settings = Settings(
                paddingTop,
                paddingHorizontal,
                paddingBottom,
                paddingBottom
            )
        )
    }

    /**
     * The fixed id keeps the header row's identity the same across rebuilds. The data is the raw
     * kilometre string, not TextData.
     */
    private fun createOperationsHeaderListItem(routeLengthInKilometers: String): ListItem {
        return ListItem(
            ListItemTypes.HEADER,
            "OPERATIONS_HEADER",
            data = routeLengthInKilometers
        )
    }

    /**
     * Values are in dp. All are used by createOperationListItem except the 32dp one, which only
     * addShippingDocumentsHeading uses.
     */
    private companion object {
        /**
         * Нулевой отступ.
         */
        private const val ZERO_PADDING_IN_DP = 0

        /**
         * Отступ в 16dp.
         */
        private const val OPERATION_TOP_PADDING_IN_DP = 16

        /**
         * Отступ в 16dp, необходимый, когда сравниваются заявки.
         */
        private const val OPERATION_WITH_CHANGES_HORIZONTAL_PADDING_IN_DP = 16

        /**
         * Отступ в 24dp, необходимый, когда сравниваются заявки.
         */
        private const val OPERATION_HORIZONTAL_PADDING_IN_DP = 24

        /**
         * Отступ в 16dp.
         */
        private const val OPERATION_BOTTOM_PADDING_IN_DP = 16

        /**
         * Отступ в 32dp.
         */
        private const val DOCUMENT_HEADING_BOTTOM_PADDING_IN_DP = 32
    }
}
