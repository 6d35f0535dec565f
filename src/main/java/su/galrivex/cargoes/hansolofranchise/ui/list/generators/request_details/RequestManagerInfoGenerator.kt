/*
 * Builds the collapsible request manager section. A request with no manager gets no items. A
 * collapsed section gets only the header, keyed by "MANAGER_HEADER". An expanded section gets the
 * header followed by name, email and phone rows, each skipped when its value is null. Every row
 * puts the manager's value as the title and a resource label as the text. The finished list goes
 * to addMarginForLastItem.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestManagerInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.views.ExpandedStateHolder

class RequestManagerInfoGenerator(
    private val commonRequestDetailsGenerator: CommonRequestDetailsGenerator,
) {
    fun createListItems(
        requestDetails: TransportationRequestDetails,
        expandedStateHolder: ExpandedStateHolder
    ): List<ListItem> {
        // A missing manager removes the whole section, header included, rather than showing an
        // empty expandable block.
        val manager = requestDetails.manager ?: return emptyList()
        val isExpanded = expandedStateHolder.checkExpanded("MANAGER_HEADER")
        if (!isExpanded) return listOf(createManagerHeaderListItem(isExpanded))

        // For example, a manager with only a phone number yields two items, the header and the
        // phone row, and the phone row is the one passed on as last.
        return listOfNotNull(
            createManagerHeaderListItem(isExpanded),
            createManagerNameListItem(manager),
            createManagerEmailListItem(manager),
            createManagerPhoneListItem(manager)
        ).also { commonRequestDetailsGenerator.addMarginForLastItem(it) }
    }

    private fun createManagerHeaderListItem(isExpanded: Boolean): ListItem =
        commonRequestDetailsGenerator.createHeadingExpandableListItem(
            id = "MANAGER_HEADER",
            text = ResourcesUtils.getString(R.string.title_request_manager),
            isExpanded = isExpanded,
        )

    private fun createManagerNameListItem(managerInfo: RequestManagerInfo): ListItem? {
        val fullName = managerInfo.fullName ?: return null
        // The value is passed as the title and the label as the text, so the value is shown as the
        // title and the label as the text of the row.
        return commonRequestDetailsGenerator.createTitledTextWithIconListItem(
            title = fullName,
            text = ResourcesUtils.getString(R.string.label_full_name)
        )
    }

    private fun createManagerEmailListItem(managerInfo: RequestManagerInfo): ListItem? {
        val email = managerInfo.email ?: return null
        return commonRequestDetailsGenerator.createTitledTextWithIconListItem(
            title = email,
            text = ResourcesUtils.getString(R.string.label_email)
        )
    }

    private fun createManagerPhoneListItem(managerInfo: RequestManagerInfo): ListItem? {
        val phoneNumber = managerInfo.phoneNumber ?: return null
        return commonRequestDetailsGenerator.createTitledTextWithIconListItem(
            title = phoneNumber,
            text = ResourcesUtils.getString(R.string.label_phone_number)
        )
    }
}
