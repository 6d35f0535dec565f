/*
 * Builds the collapsible "bank details" block of a transportation request's details list.
 * createListItems reads the expanded state under the same key that the header item is created
 * with, so toggling the header changes what the next call returns. When expanded, it emits the
 * header, a customer row, a carrier row and a signature/stamps item, dropping whichever of these
 * is null. Text rows come from CommonRequestDetailsGenerator, and labels and formats come from
 * string resources.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestRequisiteContractor
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.SignatureStampsData
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class RequestRequisitesGenerator(private val commonRequestGenerator: CommonRequestDetailsGenerator) {

    /**
     * Returns an empty list when the request has no requisites, so the header is not shown either.
     * Otherwise it returns only the header while collapsed, or up to four items while expanded.
     */
    fun createListItems(requestDetails: TransportationRequestDetails, expandedStateHolder: ExpandedStateHolder): List<ListItem> {
        val requisites = requestDetails.requisites ?: return emptyList()
        // This key must match the one passed in createRequisitesHeaderListItem, or the header's
        // state and this check fall out of sync.
        val isRequisitesExpanded = expandedStateHolder.checkExpanded("REQUISITES_HEADER")

        return if (isRequisitesExpanded) {
            // listOfNotNull drops a missing customer or carrier. For example, with only a carrier
            // contractor the result is the header, the carrier row and the signature item.
            listOfNotNull(
                createRequisitesHeaderListItem(isRequisitesExpanded),
                createCustomerListItem(requisites.customer?.contractor),
                createCarrierListItem(requisites.carrier?.contractor),
                createSignatureStampsListItems(requestDetails)
            )
        } else {
            listOf(createRequisitesHeaderListItem(isRequisitesExpanded))
        }
    }

    private fun createRequisitesHeaderListItem(isExpanded: Boolean): ListItem {
        return commonRequestGenerator.createHeadingExpandableListItem(
            "REQUISITES_HEADER",
            ResourcesUtils.getString(R.string.title_bank_details),
            isExpanded
        )
    }

    /**
     * Formats name, TIN and TRRC into the forwarder template, substituting empty strings for
     * missing fields. It returns null only when there is no contractor.
     */
    private fun createCustomerListItem(contractor: RequestRequisiteContractor?): ListItem? {
        val customer = contractor ?: return null
        return commonRequestGenerator.createTitledTextWithIconListItem(
            text = ResourcesUtils.getString(
                R.string.forwarder_info,
                customer.name.orEmpty(),
                customer.tin.orEmpty(),
                customer.trrc.orEmpty()
            ),
            title = ResourcesUtils.getString(R.string.label_forwarder)
        )
    }

    /**
     * Same as the customer row, except that the carrier template takes only name and TIN.
     */
    private fun createCarrierListItem(contractor: RequestRequisiteContractor?): ListItem? {
        val carrier = contractor ?: return null
        return commonRequestGenerator.createTitledTextWithIconListItem(
            text = ResourcesUtils.getString(R.string.carrier_info, carrier.name.orEmpty(), carrier.tin.orEmpty()),
            title = ResourcesUtils.getString(R.string.label_carrier)
        )
    }

    /**
     * Wraps the whole requisites object together with the request info, so the signature view gets
     * both.
     */
    private fun createSignatureStampsListItems(requestDetails: TransportationRequestDetails): ListItem? {
        val requisites = requestDetails.requisites ?: return null
        return ListItem(
            type = ListItemTypes.SIGNATURE_STAMPS,
            data = SignatureStampsData(requisites, requestDetails.info)
        )
    }
}
