/*
 * Builds the list items for the shipping documents section of a request details screen.
 * createListItems returns nothing when a driver-only user has no documents. A collapsed section
 * yields only its expandable header. An expanded section yields the header, an optional info
 * alert, one expandable item per document and, for roles other than driver-only, a divider plus a
 * payment documents item. Expansion state is read from the ExpandedStateHolder under
 * "DOCUMENTS_HEADER" and under each document's id. Headers, alerts, dividers and the last-item
 * margin come from CommonRequestDetailsGenerator.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ExpandableDocumentData
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class RequestDocumentsGenerator(
    private val commonRequestGenerator: CommonRequestDetailsGenerator,
) {
    private companion object {
        /**
         * Bottom margin in dp shared by both the driver and the carrier alert variants.
         */
        const val DOCUMENTS_ALERT_MARGIN_BOTTOM_IN_DP = 8
    }

    fun createListItems(
        documents: List<CargoDocument>?,
        isOnlyDriverRole: Boolean,
        isNoticeDocuments: Boolean?,
        expandedStateHolder: ExpandedStateHolder
    ): List<ListItem> {
        // The section is hidden only when there are no documents and the role is driver-only; a
        // carrier with no documents still gets the header, alert and payment items.
        if (documents.isNullOrEmpty() && isOnlyDriverRole) {
            return emptyList()
        }

        // The same literal is the header item's id, so the header's toggle and this lookup must
        // keep using one key.
        val isExpanded = expandedStateHolder.checkExpanded("DOCUMENTS_HEADER")
        if (!isExpanded) {
            return listOf(createDocumentHeaderListItem(isExpanded))
        }

        // listOfNotNull drops a null alert, and addMarginForLastItem receives the fully assembled
        // list. In the carrier case the payment documents item is last; for a driver it is the
        // last document, or the alert when there are none.
        return listOfNotNull(
            createDocumentHeaderListItem(isExpanded),
            createDocumentsAlertListItem(isNoticeDocuments, isOnlyDriverRole)
        ).plus(createDocumentListItems(documents, expandedStateHolder))
            .plus(createPaymentDocumentsListItems(isOnlyDriverRole))
            .also { commonRequestGenerator.addMarginForLastItem(it) }
    }

    private fun createDocumentHeaderListItem(isExpanded: Boolean): ListItem =
        commonRequestGenerator.createHeadingExpandableListItem(
            "DOCUMENTS_HEADER",
            ResourcesUtils.getString(R.string.title_shipping_documents),
            isExpanded,
        )

    private fun createDocumentsAlertListItem(isNoticeDocuments: Boolean?, isOnlyDriverRole: Boolean): ListItem? {
        // Only an explicit false suppresses the alert; a null flag is treated like true and still
        // shows it.
        return if (isNoticeDocuments == false) {
            null
        } else if (isOnlyDriverRole) {
            createDocumentsAlertListItemForDriver()
        } else {
            createDocumentsAlertListItemForCarrier()
        }
    }

    private fun createDocumentListItems(
        documents: List<CargoDocument>?,
        expandedStateHolder: ExpandedStateHolder
    ): List<ListItem> {
        val documentExpandableList = ArrayList<ListItem>()

        // A null list gives an empty result. isLastDocument is true only at the final index; with
        // three documents, only index 2 is flagged.
        documents?.forEachIndexed { index, document ->
            val isLastDocument = index == documents.lastIndex
            documentExpandableList.add(
                createDocumentListItem(
                    document = document,
                    isExpanded = expandedStateHolder.checkExpanded(document.id),
                    isLastDocument = isLastDocument
                )
            )
        }

        return documentExpandableList
    }

    private fun createDocumentListItem(
        document: CargoDocument,
        isExpanded: Boolean,
        isLastDocument: Boolean
    ): ListItem =
        ListItem(
            id = document.id,
            type = ListItemTypes.EXPANDABLE_TEXT,
            data = ExpandableDocumentData(
                document,
                null,
                false,
                isLastDocument,
                isExpanded
            )
        )

    private fun createPaymentDocumentsListItems(isOnlyDriverRole: Boolean): List<ListItem> {
        // Driver-only users get neither the divider nor the payment documents item.
        if (isOnlyDriverRole) return emptyList()
        // Payment documents
        return listOf(
            commonRequestGenerator.createDividerListItem(),
            createPaymentDocumentsListItem()
        )
    }

    /**
     * The item carries no data; only its fixed id marks it.
     */
    private fun createPaymentDocumentsListItem(): ListItem =
        ListItem(
            id = "PAYMENT_DOCUMENTS",
            data = Unit
        )

    /**
     * The driver variant has a title only, while the carrier variant below adds a description.
     */
    private fun createDocumentsAlertListItemForDriver(): ListItem =
        commonRequestGenerator.createAlertListItem(
            title = ResourcesUtils.getString(R.string.title_shipping_documents_driver_alert),
            alertType = AlertType.INFO,
            marginBottomInDp = DOCUMENTS_ALERT_MARGIN_BOTTOM_IN_DP
        )

    private fun createDocumentsAlertListItemForCarrier(): ListItem =
        commonRequestGenerator.createAlertListItem(
            title = ResourcesUtils.getString(R.string.title_shipping_documents_cargo),
            description = ResourcesUtils.getString(R.string.description_shipping_documents_alert),
            alertType = AlertType.INFO,
            marginBottomInDp = DOCUMENTS_ALERT_MARGIN_BOTTOM_IN_DP
        )
}
