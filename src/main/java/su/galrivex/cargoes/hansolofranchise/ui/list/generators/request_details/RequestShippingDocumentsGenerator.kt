/*
 * Builds the flat list of rows for the shipping-documents block of a request's details screen,
 * picking the layout by the runtime type of the details. Trip details give a single driver
 * placeholder. Transportation details give a carrier placeholder when no documents exist, and
 * otherwise a customer-documents section, a carrier-documents section and a closing shadow
 * divider. Every row is appended to one mutable field that createListItems clears first, so the
 * section helpers must run in the order shown and only from within that call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.request.CarrierDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.request.CustomerDocument
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ShippingDocuments
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils.getString
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthName
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.DocumentPlaceholderData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.RequestDocumentData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class RequestShippingDocumentsGenerator() {
    /**
     * Accumulator shared by every add helper; its contents are meaningful only between the clear
     * in createListItems and its return.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * A null or any other details type leaves the list empty. The field itself is returned, so the
     * next call clears and refills a list the caller may still hold.
     */
    fun createListItems(requestDetails: RequestDetails?): List<ListItem> {
        listItems.clear()
        if (requestDetails is TransportationRequestDetails) {
            createCarrierListItems(requestDetails.shippingDocuments)
        } else if (requestDetails is TripRequestDetails) {
            createDriverListItems(requestDetails.shippingDocuments)
        }
        return listItems
    }

    /**
     * The driver view never lists documents: it shows only the placeholder even when documents
     * exist, and the validation is null when documents are null.
     */
    private fun createDriverListItems(documents: ShippingDocuments?) {
        val validation = documents?.tsdScansValidation
        addPlaceholder(
            getString(R.string.description_waiting_documents_driver),
            validation
        )
    }

    private fun createCarrierListItems(documents: ShippingDocuments?) {
        val validation = documents?.tsdScansValidation
        val carrierDocuments = documents?.carrierDocuments
        val customerDocuments = documents?.customerDocuments
        // Null and empty lists count alike. The placeholder appears only when both kinds are
        // missing, so one carrier document and no customer documents goes to the else branch.
        if (carrierDocuments.isNullOrEmpty() && customerDocuments.isNullOrEmpty()) {
            addPlaceholder(
                getString(R.string.description_waiting_documents_career),
                validation
            )
        } else {
            // Customer documents must come first, because addCarrierDocuments decides whether to
            // add a leading divider by checking whether the list already has rows.
            addCustomerDocuments(customerDocuments)
            addCarrierDocuments(carrierDocuments)
            // Added even when only one of the two sections produced rows, with a 16 dp bottom
            // margin.
            addShadowDividerListItem()
        }
    }

    private fun addPlaceholder(description: String, tsdScansValidation: TsdScansValidation?) {
        listItems.add(createPlaceholderListItem(description, tsdScansValidation))
    }

    private fun createPlaceholderListItem(
        description: String,
        tsdScansValidation: TsdScansValidation?
    ): ListItem {
        return ListItem(
            type = ListItemTypes.PLACEHOLDER,
            data = DocumentPlaceholderData(
                description,
                tsdScansValidation
            )
        )
    }

    private fun addShadowDividerListItem() {
        listItems.add(
            createShadowDividerListItem(SHADOW_DIVIDER_MARGIN_BOTTOM_IN_DP)
        )
    }

    private fun addCustomerDocuments(customerDocuments: List<CustomerDocument>?) {
        if (customerDocuments.isNullOrEmpty()) return

        listItems.add(
            createHeadingListItem(R.string.title_shipping_documents)
        )
        listItems.addAll(createCustomerDocumentsListItems(customerDocuments))
    }

    private fun addCarrierDocuments(carrierDocuments: List<CarrierDocument>?) {
        if (carrierDocuments.isNullOrEmpty()) return

        // A non-empty list here means the customer section was added, so a divider separates the
        // sections. Without customer documents the carrier heading comes first, with no divider
        // above it.
        if (listItems.isNotEmpty()) {
            listItems.add(createDividerListItem())
        }
        listItems.add(
            createHeadingListItem(R.string.title_payment_documents)
        )
        listItems.addAll(createCarrierDocumentsListItems(carrierDocuments))
    }

    private fun createCustomerDocumentsListItems(documents: List<CustomerDocument>) =
        buildList {
            documents.forEachIndexed { index, document ->
                val data = createCustomerDocumentListItemData(document)
                add(ListItem(ListItemTypes.ITEM, data = data))
                // Dividers go between rows but not after the last one: three documents give item,
                // divider, item, divider, item.
                if (index != documents.lastIndex) add(createDividerListItem())
            }
        }

    private fun createCarrierDocumentsListItems(documents: List<CarrierDocument>) =
        buildList {
            documents.forEachIndexed { index, document ->
                val data = createCarrierDocumentListItemData(document)
                add(ListItem(ListItemTypes.ITEM, data = data))
                if (index != documents.lastIndex) add(createDividerListItem())
            }
        }

    private fun createCustomerDocumentListItemData(document: CustomerDocument) =
        RequestDocumentData(
            name = createDocumentFullName(document.name, document.number),
            status = document.status,
            tags = createCustomerDocumentTags(document),
            receiptInformation = createReceiptInformation(
                document.entranceDate,
                document.copiesCount,
                document.requiredCopiesCount
            ),
            comment = document.comment
        )

    private fun createCustomerDocumentTags(document: CustomerDocument): List<String> {
        val status = document.status
        // Problems whose display name is null are dropped. If none remain, the tags fall back to
        // the status display name alone, or to an empty list when that is null. For example,
        // problems [A, null] give [A], and the status is not shown as a tag.
        val problemNames = document.problems?.mapNotNull { it.displayName } ?: listOf()
        return problemNames.ifEmpty { listOfNotNull(status?.displayName) }
    }

    /**
     * Carrier rows carry no receipt information, and their only tag is the status display name.
     */
    private fun createCarrierDocumentListItemData(document: CarrierDocument) =
        RequestDocumentData(
            name = createDocumentFullName(document.name, document.number),
            status = document.status,
            tags = listOfNotNull(document.status?.displayName),
            comment = document.comment
        )

    private fun createReceiptInformation(
        entranceDate: DateTime?,
        copiesCount: Int?,
        requiredCopiesCount: Int?
    ): String? {
        // Null parts are skipped. A date plus 2 of 3 copies gives two texts joined by a comma,
        // while a single part gets no comma.
        val info = listOfNotNull(
            createDateText(entranceDate),
            createCopyText(copiesCount, requiredCopiesCount)
        ).joinToString(", ")
        // When both the date and the counts are missing, the joined text is empty and the row gets
        // no receipt line at all.
        return if (info.isEmpty()) null else getString(R.string.received, info)
    }

    private fun createDateText(date: DateTime?) =
        date?.let { JodaFormatPatterns.dayShortMonthName(it) }

    private fun createCopyText(copiesCount: Int?, requiredCopiesCount: Int?): String? {
        // Both counts are needed; a known count with an unknown required count yields no copy
        // text.
        if (copiesCount == null || requiredCopiesCount == null)
            return null
        // Equal counts, such as 3 and 3, pass only 3 to the pieces string. Unequal counts, such as
        // 2 and 3, pass both numbers to from_pieces.
        return if (copiesCount == requiredCopiesCount)
            getString(R.string.pieces, copiesCount)
        else
            getString(R.string.from_pieces, copiesCount, requiredCopiesCount)
    }

    /**
     * A number of "12" with name "Invoice" gives "Invoice №12". A null or empty number leaves just
     * the name, a null name with "12" gives "№12", and both null give an empty string.
     */
    private fun createDocumentFullName(name: String?, number: String?) =
        listOfNotNull(
            name,
            if (number.isNullOrEmpty()) null else "№$number"
        ).joinToString(" ")

    private fun createDividerListItem() = ListItem(type = ListItemTypes.DIVIDER, data = Unit)

    private fun createShadowDividerListItem(marginBottomInDp: Int = 0) = ListItem(
        type = ListItemTypes.SHADOW_DIVIDER,
        data = Unit,
        settings = Settings(marginBottomInDp = marginBottomInDp)
    )

    /**
     * Headings get a white background through settings, and their text is resolved from resources
     * when the row is built.
     */
    private fun createHeadingListItem(textResourcesId: Int) = ListItem(
        type = ListItemTypes.HEADING,
        data = TextData(getString(textResourcesId)),
        settings = Settings(backgroundColorRes = R.color.colorWhite)
    )

    private companion object {
        const val SHADOW_DIVIDER_MARGIN_BOTTOM_IN_DP = 16
    }
}
