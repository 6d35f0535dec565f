/*
 * Builds the flat list of items for a transportation request's history screen: a heading with the
 * request number, then each history event as an item, followed by its optional description text
 * and detail sections, with dividers between events. createListItems resets the shared listItems
 * buffer and fills it in display order through the private add methods. The four section
 * generators share one CommonHistoryGenerator, which is also used directly for text and divider
 * items. The buffer itself is returned, not a copy, so the next call clears and refills the list
 * an earlier caller received.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.history

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestHistoryEventDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistory
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistoryEvent
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData

class TransportationHistoryGenerator {

    private companion object {
        const val DESCRIPTION_MARGIN_BOTTOM_IN_DP = 16
        const val EVENT_MARGIN_TOP_IN_DP = 8
        const val HEADING_MARGIN_BOTTOM_IN_DP = 8
        const val LAST_ITEM_MARGIN_BOTTOM = 16
    }

    /**
     * Assigned at the start of each createListItems call; the private add methods read it, so they
     * rely on that call having run first.
     */
    private lateinit var history: TransportationRequestHistory

    /**
     * Reused across calls and cleared at the start of each build; items are appended in the order
     * they are shown.
     */
    private val listItems: MutableList<ListItem> = mutableListOf()

    private val commonGenerator = CommonHistoryGenerator()
    private val requestInfoGenerator = HistoryRequestInfoGenerator(commonGenerator)
    private val operationGenerator = HistoryOperationsGenerator(commonGenerator)
    private val rollingStockGenerator = HistoryRollingStockGenerator(commonGenerator)
    private val documentsGenerator = HistoryDocumentsGenerator(commonGenerator)

    fun createListItems(
        requestNumber: String,
        history: TransportationRequestHistory
    ): List<ListItem> {
        this.history = history

        // Without this, items from a previously rendered history would stay in front of the new
        // ones.
        listItems.clear()

        addHeadingListItem(requestNumber)
        addHistoryEventsListItems()

        return listItems
    }

    private fun addHeadingListItem(requestNumber: String) {
        val data = TextData(ResourcesUtils.getString(R.string.title_transportation_number, requestNumber))
        val settings = Settings(
            marginBottomInDp = HEADING_MARGIN_BOTTOM_IN_DP,
            backgroundColorRes = R.color.colorWhite
        )
        val headingListItem = ListItem(ListItemTypes.HEADING, data = data, settings = settings)

        listItems.add(headingListItem)
    }

    private fun addHistoryEventsListItems() {
        // A null events list yields a list holding only the heading.
        history.events?.let {
            val lastIndex = it.lastIndex
            // The lambda parameter named history is one event and shadows the history property
            // inside this block.
            it.forEachIndexed { index, history ->
                addHistoryEventListItem(history)
                // Dividers go only between events: three events give two dividers, one event gives
                // none.
                if (index != lastIndex) {
                    addDividerListItem()
                }
            }
        }
    }

    private fun addHistoryEventListItem(event: TransportationRequestHistoryEvent) {
        listItems.add(ListItem(type = ListItemTypes.ITEM, data = event))
        addDescriptionListItem(event)
        addDetailsListItems(event)
    }

    private fun addDescriptionListItem(event: TransportationRequestHistoryEvent) {
        if (!event.description.isNullOrEmpty()) {
            // When no details follow, the description is the event's last item and takes the 16dp
            // bottom margin itself; otherwise it gets 0 and addMarginForLastItem puts the margin
            // on the final details item.
            val bottomPadding = if (event.details == null) LAST_ITEM_MARGIN_BOTTOM else 0
            listItems.add(
                commonGenerator.createTextListItem(
                    text = event.description,
                    marginTopInDp = EVENT_MARGIN_TOP_IN_DP,
                    marginBottomInDp = bottomPadding
                )
            )
        }
    }

    private fun addDetailsListItems(event: TransportationRequestHistoryEvent) {
        // Events without details add nothing more and skip the last-item margin adjustment.
        val detailsModel = event.details ?: return

        // Change items are appended before the info, operations, rolling stock and documents
        // sections.
        addDetailsChangesListItems(detailsModel)

        val requestInfoItems = requestInfoGenerator.createListItems(
            detailsModel.info,
            detailsModel.paymentTerms
        )
        val operationsItems = operationGenerator.createListItems(detailsModel.operations)
        val rollingStocksItems = rollingStockGenerator.createRollingStockListItems(
            detailsModel.resources
        )
        val documentsItems = documentsGenerator.createListItems(
            detailsModel.shippingDocumentConditions
        )

        listItems.addAll(requestInfoItems)
        listItems.addAll(operationsItems)
        listItems.addAll(rollingStocksItems)
        listItems.addAll(documentsItems)

        // Applies to whatever is last in the buffer, so if every section generator returns an
        // empty list, the margin lands on the description or on the event item itself.
        addMarginForLastItem()
    }

    private fun addDetailsChangesListItems(details: RequestHistoryEventDetails) {
        val operationsChangesItems = operationGenerator.createOperationsChangesListItems(
            details.operationsChanges
        )

        val resourcesChangesItems = rollingStockGenerator.createRollingStockChangesListItems(
            details.resourcesDifference
        )

        listItems.addAll(operationsChangesItems)
        listItems.addAll(resourcesChangesItems)
    }

    private fun addDividerListItem() {
        listItems.add(commonGenerator.createDividerListItem())
    }

    private fun addMarginForLastItem() {
        val lastItem = listItems.lastOrNull()

        // An item without settings gets a default Settings, so only its bottom margin is set.
        val lastItemSettings = lastItem?.settings ?: Settings()

        // copy keeps the item's other settings and replaces only marginBottomInDp, for example a
        // bottom margin of 0 becomes 16.
        lastItem?.settings = lastItemSettings.copy(marginBottomInDp = LAST_ITEM_MARGIN_BOTTOM)
    }
}
