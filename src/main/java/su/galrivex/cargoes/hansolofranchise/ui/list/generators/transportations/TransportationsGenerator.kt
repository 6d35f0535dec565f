/*
 * Turns transportation data into the flat lists of ListItem and ChipData that a list adapter
 * renders, choosing an item type and spacing for each row. The screen-level
 * createTransportationListItems builds on the plain-list overload. When no status filter is
 * chosen, it puts the obligatory requests first, then one row for showing the rest of them (or a
 * loader while they load), and then the transportations. Status chips are built separately, from
 * the ChipFilter list and the current selection. The class keeps no state, so its methods can be
 * called in any order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.transportations

import kotlin.Unit
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.ChipFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ChipData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TransportationItemData
import su.galrivex.cargoes.hansolofranchise.ui.transportations.list.TransportationsScreenData

class TransportationsGenerator {

    /**
     *  Создаём чипы для фильтра списка перевозок.
     */
    fun createTransportationStatusesItems(
        transportationStatuses: List<ChipFilter>,
        selectedTransportationStatus: ChipFilter?
    ): List<ChipData> {
        return createTransportationStatusesSelectionDataList(
            transportationStatuses,
            selectedTransportationStatus
        )
    }

    /**
     * Follows each transportation with a separator: a shadow divider with an 8 dp bottom margin
     * between rows, and a plain divider after the last one. For three transportations the result
     * is T, shadow, T, shadow, T, divider, which is six items. An empty input gives an empty list.
     */
    fun createTransportationListItems(
        transportations: List<Transportation>
    ): List<ListItem> {
        val items = mutableListOf<ListItem>()
        transportations.forEachIndexed { index, transportation ->
            items.add(createTransportationListItem(transportation))
            items.add(
                when (index == transportations.lastIndex) {
                    true -> createDividerItem()
                    else -> createShadowDividerItem()
                }
            )
        }
        return items
    }

    fun createTransportationListItems(
        screenData: TransportationsScreenData
    ): List<ListItem> {
        val items = createTransportationListItems(transportations = screenData.transportations)
        // With a status filter active, obligatory requests and their show-all or loader row are
        // left out, and only the filtered transportations are returned.
        if (screenData.selectedTransportationStatus != null) {
            return items
        }

        val obligatoryRequestsListItems =
            createObligatoryRequestsListItems(screenData = screenData)

        val showAllObligatoryRequestsListItem =
            createShowAllObligatoryRequestsListItem(screenData = screenData)

        val loaderListItem = createObligatoryRequestsLoaderListItem(screenData = screenData)

        // The show-all row appears only when requests are neither loaded nor loading, and the
        // loader appears only while they load. So this list holds at most one item, and none once
        // all requests are loaded and nothing is loading.
        val itemsToShowAllObligatoryTransportations = listOfNotNull(
            showAllObligatoryRequestsListItem,
            loaderListItem
        )

        // Requests come first, the show-all or loader row sits directly under them, and the
        // transportations come last.
        return obligatoryRequestsListItems + itemsToShowAllObligatoryTransportations + items
    }

    private fun createObligatoryRequestsListItems(
        screenData: TransportationsScreenData
    ): List<ListItem> {
        val obligatoryRequests = screenData.obligatoryRequests
        val items = mutableListOf<ListItem>()
        obligatoryRequests.forEachIndexed { index, request ->
            items.add(createObligatoryRequestListItem(request))
            // While more requests remain to load, the last request gets no shadow divider, so the
            // show-all or loader row sits right against it. Once all are loaded, every request,
            // the last included, is followed by one. Two requests that are not fully loaded give
            // R, shadow, R.
            if (index != obligatoryRequests.lastIndex || screenData.isAllObligatoryRequestsLoaded) {
                items.add(createShadowDividerItem())
            }
        }
        return items
    }

    private fun createShowAllObligatoryRequestsListItem(
        screenData: TransportationsScreenData
    ): ListItem? {
        val withContent = screenData.isAllObligatoryRequestsLoaded ||
                screenData.isAllObligatoryRequestsLoading
        if (withContent) {
            return null
        }


        // Counts the requests not yet shown: with a total of 10 and 3 loaded, the row carries 7 as
        // its data.
        val allObligatoryTransportationsCount =
            screenData.obligatoryRequestsTotalCount - screenData.obligatoryRequests.size

        return ListItem(
            type = ListItemTypes.EXPANDABLE_TEXT,
            data = allObligatoryTransportationsCount
        )
    }

    private fun createObligatoryRequestsLoaderListItem(
        screenData: TransportationsScreenData
    ): ListItem? {
        val withContent = screenData.isAllObligatoryRequestsLoading
        if (withContent.not()) {
            return null
        }

        return ListItem(
            type = ListItemTypes.LOADER,
            data = Unit
        )
    }

    private fun createDividerItem(): ListItem {
        return ListItem(
            type = ListItemTypes.DIVIDER,
            data = Unit
        )
    }

    /**
     * Used both between transportations and after obligatory requests. Its 8 dp bottom margin
     * comes from the same constant as the request top margin.
     */
    private fun createShadowDividerItem(): ListItem {
        return ListItem(
            type = ListItemTypes.SHADOW_DIVIDER,
            data = Unit,
            settings = Settings(
                marginBottomInDp = OBLIGATORY_TRANSPORTATION_TOP_MARGIN_IN_DP
            )
        )
    }

    @Suppress("SpreadOperator")
    private fun createTransportationStatusesSelectionDataList(
        transportationStatuses: List<ChipFilter>,
        selectedTransportationStatus: ChipFilter?
    ): List<ChipData> {
        // A chip is selected when it equals the current selection or, when nothing is selected,
        // when it is marked default. isDefault is compared with true, so a null flag counts as not
        // default.
        return transportationStatuses.map { transportationStatus ->
            ChipData(
                id = transportationStatus.value,
                name = transportationStatus.displayName,
                isSelected = transportationStatus == selectedTransportationStatus ||
                        transportationStatus.isDefault == true && selectedTransportationStatus == null
            )
        }
    }

    private fun createTransportationListItem(transportation: Transportation): ListItem {
        return ListItem(
            type = ListItemTypes.TRANSPORTATION,
            data = TransportationItemData(
                transportation = transportation
            )
        )
    }

    private fun createObligatoryRequestListItem(
        transportation: Transportation
    ): ListItem {
        return ListItem(
            type = ListItemTypes.OBLIGATORY_TRANSPORTATION,
            data = transportation,
            settings = Settings(
                marginTopInDp = OBLIGATORY_TRANSPORTATION_TOP_MARGIN_IN_DP,
            )
        )
    }

    private fun getTransportationStatusSelectionName(transportationStatus: TransportationStatus): String? {
        return when (transportationStatus.name) {
            "PaymentTo" -> ResourcesUtils.getString(R.string.label_awaiting_payment)
            else -> transportationStatus.displayName
        }
    }

    private companion object {
        const val OBLIGATORY_TRANSPORTATION_TOP_MARGIN_IN_DP = 8
    }

}
