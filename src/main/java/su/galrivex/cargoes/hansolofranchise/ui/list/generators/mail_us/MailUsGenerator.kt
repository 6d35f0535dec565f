/*
 * Turns a list of MailUsElement options into list items: one ITEM for each matched option,
 * carrying a fixed string id and a title and description from string resources, DIVIDER items
 * between options, and a closing SHADOW_DIVIDER with a 16dp bottom margin. createMailUsListItems
 * clears the shared buffer before building and returns a copy, so later calls do not change
 * earlier results.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.mail_us

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us.MailUsElement
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData

/**
 * Generator of list items for the mail us options
 */
class MailUsGenerator(private val elements: List<MailUsElement>) {

    private companion object {
        const val BOTTOM_MARGIN_IN_DP = 16
    }

    /**
     * Refilled on each createMailUsListItems call.
     */
    private val listItems = mutableListOf<ListItem>()

    fun createMailUsListItems(): List<ListItem> {
        listItems.clear()

        addMailUsOptionListItems()
        // Added even when elements is empty, in which case the result is just this shadow divider.
        addShadowDividerListItem()

        return listItems.toList()
    }

    private fun addMailUsOptionListItems() {
        // Items appear in the order of elements, not in a fixed order.
        elements.forEachIndexed { index, option ->
            when (option) {
                MailUsElement.ReportTripProblem -> addReportTripProblemListItem()
                MailUsElement.TechnicalSupport -> addTechnicalSupportListItem()
                MailUsElement.SupportRequests -> addSupportRequestsListItem()
                else -> {}
            }

            // The divider depends on the element's index, not on whether an item was added, so an
            // element the when does not match still gets a divider after it: [ReportTripProblem,
            // unmatched, TechnicalSupport] gives item, divider, divider, item.
            if (index != elements.lastIndex) {
                addDividerListItem()
            }
        }
    }

    /**
     * Each option item pairs a fixed id string with the title and description resources for that
     * option.
     */
    private fun addTechnicalSupportListItem() {
        listItems.add(
            createMailUsOptionListItem(
                "TECHNICAL_SUPPORT",
                createTextWithTitleData(
                    R.string.title_technical_support,
                    R.string.description_technical_support
                )
            )
        )
    }

    private fun addReportTripProblemListItem() {
        listItems.add(
            createMailUsOptionListItem(
                "TRIP_PROBLEM",
                createTextWithTitleData(
                    R.string.title_report_trip_problem,
                    R.string.description_report_trip_problem
                )
            )
        )
    }

    private fun addSupportRequestsListItem() {
        listItems.add(
            createMailUsOptionListItem(
                "SUPPORT_REQUESTS",
                createTextWithTitleData(
                    R.string.title_support_to_business_partners,
                    R.string.description_support_to_business_partners
                )
            )
        )
    }

    private fun addDividerListItem() {
        val dividerListItem = ListItem(type = ListItemTypes.DIVIDER, data = Unit)
        listItems.add(dividerListItem)
    }

    private fun addShadowDividerListItem() {
        val settings = Settings(marginBottomInDp = BOTTOM_MARGIN_IN_DP)
        listItems.add(
            ListItem(
                type = ListItemTypes.SHADOW_DIVIDER,
                data = Unit,
                settings = settings
            )
        )
    }

    /**
     * Only the option items get an id; dividers are built without one.
     */
    private fun createMailUsOptionListItem(id: String, data: TitledTextWithIconData): ListItem {
        return ListItem(
            type = ListItemTypes.ITEM,
            data = data,
            id = id
        )
    }

    private fun createTextWithTitleData(titleResource: Int, textResource: Int): TitledTextWithIconData {
        val title = ResourcesUtils.getString(titleResource)
        val text = ResourcesUtils.getString(textResource)
        // The description string is passed first and the title second.
        return TitledTextWithIconData(text, title)
    }
}
