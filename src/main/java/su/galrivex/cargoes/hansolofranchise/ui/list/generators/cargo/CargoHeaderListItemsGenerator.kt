/*
 * Builds the header rows of the cargo screen. createListItems produces an optional shadow divider,
 * an optional warning alert, the short-info card, a divider and the expandable "request details"
 * heading. createRequestListItems builds the reduced set without the shadow divider or the alert,
 * and it accepts a null cargo info. Both clear the shared listItems buffer before filling it and
 * return a copy, so their results stay independent of each other.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargo

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.Status
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.AlertType
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.CargoWithVisit
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.ExpandableTextData
import su.galrivex.cargoes.hansolofranchise.ui.list.generators.request_details.CommonRequestDetailsGenerator

class CargoHeaderListItemsGenerator(private val commonListItemsGenerator: CargoCommonListItemsGenerator) {

    /**
     * This generator is created here instead of being injected, and it is used only to build the
     * two alert rows.
     */
    private val commonRequestDetailsGenerator =
        CommonRequestDetailsGenerator()

    /**
     * This list is cleared at the start of each build, so each call returns only its own items.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * Example: a cargo with auction info whose status is Suspended gives [shadow divider,
     * select-winner alert, short info, divider, heading]. The short-info row is left out when
     * cargo is null.
     */
    fun createListItems(
        cargoFullInfo: CargoFullInfo,
        isExpanded: Boolean
    ): List<ListItem> {
        listItems.clear()
        // The shadow divider appears only for cargo with auction info; its absence does not stop
        // an alert from being added.
        if (cargoFullInfo.cargoDetails?.auctionInfo != null) {
            addShadowDividerListItem()
        }
        addAlertListItem(cargoDetails = cargoFullInfo.cargoDetails)
        addShortInfoListItem(cargoFullInfo)
        addDividerListItem()
        addExpandableRequestDetailsHeadingListItem(isExpanded)
        return listItems.toList()
    }

    private fun addShadowDividerListItem() {
        listItems.add(commonListItemsGenerator.createShadowDividerListItem(8))
    }

    /**
     * With a null cargoFullInfo, or one whose cargo is null, the result is just [divider,
     * heading].
     */
    fun createRequestListItems(
        cargoFullInfo: CargoFullInfo?,
        isExpanded: Boolean
    ): List<ListItem> {
        listItems.clear()
        addShortInfoListItem(cargoFullInfo)
        addDividerListItem()
        addExpandableRequestDetailsHeadingListItem(isExpanded)
        return listItems.toList()
    }

    /**
     * Returning from the else branch exits the method before the add, so the list gets no alert
     * row when neither condition holds.
     */
    private fun addAlertListItem(cargoDetails: CargoDetails?) {
        // A suspended auction takes precedence over changed conditions
        val listItem =
            when {
                // A null anywhere in the nested chain compares as not Suspended, so the check
                // falls through to the previousInfo test.
                cargoDetails?.auctionInfo?.status?.status == Status.Suspended -> createSelectWinnerAlertListItem()
                (cargoDetails?.previousInfo) != null -> createHasChangesAlertListItem()
                else -> return
            }
        listItems.add(
            listItem
        )
    }

    /**
     * Both alerts use the WARNING type and the same top margin; they differ only in their texts.
     */
    private fun createSelectWinnerAlertListItem() =
        commonRequestDetailsGenerator.createAlertListItem(
            title = ResourcesUtils
                .getString(R.string.label_select_winner_alert),
            description = ResourcesUtils.getString(R.string.description_select_winner_alert),
            alertType = AlertType.WARNING,
            marginTopInDp = ALERT_MARGIN_TOP
        )


    private fun createHasChangesAlertListItem() =
        commonRequestDetailsGenerator.createAlertListItem(
            title = ResourcesUtils
                .getString(R.string.label_conditions_changed),
            description = ResourcesUtils.getString(R.string.description_request_change_after_won_auction),
            alertType = AlertType.WARNING,
            marginTopInDp = ALERT_MARGIN_TOP
        )

    /**
     * The heading has a white background, and it only reflects isExpanded; the caller decides the
     * state and passes it in.
     */
    private fun addExpandableRequestDetailsHeadingListItem(isExpanded: Boolean) {
        listItems.add(
            ListItem(
                type = ListItemTypes.HEADING_EXPANDABLE,
                data = ExpandableTextData(
                    text = ResourcesUtils
                        .getString(R.string.request_details),
                    isExpanded = isExpanded
                ),
                settings = Settings(backgroundColorRes = R.color.colorWhite)
            )
        )
    }

    /**
     * Nothing is added when either cargoFullInfo or its cargo is null; the visit count travels
     * alongside the cargo in CargoWithVisit.
     */
    private fun addShortInfoListItem(cargoFullInfo: CargoFullInfo?) {
        cargoFullInfo?.cargo?.let { cargo ->
            listItems.add(
                ListItem(
                    id = "CARGO_SHORT_INFO",
                    data = CargoWithVisit(cargo, cargoFullInfo.visitsCount),
                    settings = Settings(
                        marginTopInDp = SHORT_INFO_MARGIN_TOP_IN_DP
                    )
                )
            )
        }
    }

    private fun addDividerListItem() {
        listItems.add(commonListItemsGenerator.createDividerListItem())
    }

    /**
     * The short-info card and the alert use the same top margin, 16.
     */
    private companion object {
        const val SHORT_INFO_MARGIN_TOP_IN_DP = 16
        const val ALERT_MARGIN_TOP = 16
    }
}
