/*
 * Builds the list for a cargoes-by-subscription notification. It starts with an optional date row
 * and an optional heading. Then, for each subscription, it adds a details item, that
 * subscription's cargo rows, a show-all button carrying the subscription id, and a shadow divider.
 * Every add step appends to one shared mutable list, so output order is simply the order of the
 * calls in createListItems and addSubscriptionListItems.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.AdditionalData
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.CargoesBySubscription
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.NotificationDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.notifications.SubscriptionDetails
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.CommonGenerator

class CargoesBySubscriptionGenerator {

    private companion object {
        const val HEADER_ITEM_MARGIN_BOTTOM_IN_DP: Int = 12
        const val CARGO_ITEM_MARGIN_TOP_IN_DP: Int = 8
        const val SHADOW_DIVIDER_MARGIN_BOTTOM_IN_DP: Int = 8
    }

    /**
     * Reused across calls: createListItems clears this list and then returns it, so a list
     * returned earlier is emptied and refilled by the next call.
     */
    private val listItems: MutableList<ListItem> = mutableListOf()

    private val commonGenerator = CommonGenerator()

    fun createListItems(notificationDetails: NotificationDetails): List<ListItem> {
        listItems.clear()

        addDateListItem(date = notificationDetails.createdAt)
        addHeaderListItem(title = notificationDetails.title)

        val additionalData: AdditionalData? = notificationDetails.additionalData
        addSubscriptionListItems(subscriptions = additionalData?.subscriptions)
        return listItems
    }

    private fun addSubscriptionListItems(subscriptions: List<CargoesBySubscription>?) {
        // With null or empty subscriptions, the result holds at most the date and heading rows.
        if (subscriptions.isNullOrEmpty()) {
            return
        }

        subscriptions.forEach { subscription ->
            addSubscriptionDetailsListItem(details = subscription.details)
            addCargoListItems(cargoes = subscription.cargoes)
            addShowAllListItems(id = subscription.details.id)
            addShadowDividerListItem()
        }
    }

    private fun addShadowDividerListItem() {
        val shadowDividerListItem: ListItem =
            commonGenerator.createShadowDividerListItem(marginBottomInDp = SHADOW_DIVIDER_MARGIN_BOTTOM_IN_DP)
        listItems.add(shadowDividerListItem)
    }

    /**
     * A null subscription id is stored as an empty string in the button's data.
     */
    private fun addShowAllListItems(id: String?) {
        val showAllListItem = ListItem(
            type = ListItemTypes.BUTTON,
            data = id ?: ""
        )
        listItems.add(showAllListItem)
    }

    private fun addCargoListItems(cargoes: List<Cargo>) {
        // Only the first cargo of each subscription gets no top margin. For example, three cargoes
        // get 0, 8 and 8 dp.
        cargoes.forEachIndexed { index, cargo ->
            val marginTopInDp: Int = if (index == 0) 0 else CARGO_ITEM_MARGIN_TOP_IN_DP
            val cargoListItem = ListItem(
                type = ListItemTypes.CARGO,
                data = cargo,
                settings = Settings(marginTopInDp = marginTopInDp)
            )
            listItems.add(cargoListItem)
        }
    }

    private fun addSubscriptionDetailsListItem(details: SubscriptionDetails) {
        val detailsListItem = ListItem(
            type = ListItemTypes.ITEM,
            data = details
        )
        listItems.add(detailsListItem)
    }

    private fun addHeaderListItem(title: String?) {
        // A null, empty or whitespace-only title adds no heading.
        if (title.isNullOrBlank()) {
            return
        }
        val headerListItem: ListItem =
            commonGenerator.createHeadingListItem(text = title, marginBottomInDp = HEADER_ITEM_MARGIN_BOTTOM_IN_DP)
        listItems.add(headerListItem)
    }

    private fun addDateListItem(date: DateTime?) {
        // A missing creation date adds no date row. Otherwise the raw DateTime is stored as the
        // TEXT item's data.
        if (date == null) {
            return
        }
        val dateListItem = ListItem(
            type = ListItemTypes.TEXT,
            data = date
        )
        listItems.add(dateListItem)
    }
}
