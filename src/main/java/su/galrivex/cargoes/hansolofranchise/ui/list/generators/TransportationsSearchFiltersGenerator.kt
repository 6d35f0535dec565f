/*
 * Builds the rows of the transportation search filter screen from the screen data's applied
 * filters and the user's active features. createFilterListItems clears a shared list, then private
 * add methods append rows in a fixed order. First come a direction heading with loading and
 * unloading site pickers, then a period heading with a date range. Next come optional driver,
 * truck and manager pickers, the express payment switch, and an optional fuel-after-loading
 * switch. Dividers between the groups take their margins from the companion constants, and
 * selectable rows carry string ids that tell them apart.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItemTypes
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationPaymentFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.PeriodData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.SwitchWithDescriptionData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TextData
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TitledTextWithIconData
import su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_filters.TransportationsSearchFiltersScreenData
import su.galrivex.cargoes.hansolofranchise.utils.cargos.payment.PaymentDescriptionCreator
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isAnonymousCarrier
import su.galrivex.cargoes.hansolofranchise.utils.extensions.user_features.isFuelAfterLoadingAvailable

class TransportationsSearchFiltersGenerator {

    /**
     * The single list that every add method appends to. createFilterListItems returns this same
     * instance, so a later call clears and refills a list that an earlier caller may still hold.
     */
    private val listItems = mutableListOf<ListItem>()

    /**
     * Example: an anonymous carrier without the fuel feature gets 8 rows (4 site rows, 3 period
     * rows, 1 switch). A user with every section gets 14, which adds 4 selection rows plus a
     * divider and the fuel switch.
     */
    fun createFilterListItems(screenData: TransportationsSearchFiltersScreenData): List<ListItem> {
        // Clearing first is needed because the list outlives each call. Without it, rows from the
        // previous build would stay in front of the new ones.
        clearListItems()
        addSitesListItems(screenData = screenData)
        addPeriodListItems(screenData = screenData)
        // Anonymous carriers skip the driver, truck and manager pickers, together with the divider
        // that closes that group.
        if (!screenData.activeUserFeatures.isAnonymousCarrier())
            addSelectionsListItems(screenData = screenData)
        addExpressPaymentSwitchListItem(screenData = screenData)
        // The fuel section brings its own leading divider, so without this feature the express
        // switch is the last row.
        if (screenData.activeUserFeatures.isFuelAfterLoadingAvailable())
            addFuelAfterLoadingSwitchListItem(screenData = screenData)
        return listItems
    }

    private fun clearListItems() {
        listItems.clear()
    }

    private fun addSitesListItems(screenData: TransportationsSearchFiltersScreenData) {
        addSitesHeaderListItem()
        addLoadingSiteListItem(screenData = screenData)
        addUnloadingSiteListItem(screenData = screenData)
        // The divider closing the sites group sits 16 dp below the unloading picker, with no space
        // beneath it.
        addDividerListItem(marginTop = DEFAULT_DIVIDER_MARGIN_IN_DP, marginBottom = 0)
    }

    private fun addPeriodListItems(screenData: TransportationsSearchFiltersScreenData) {
        addPeriodHeaderListItem()
        addPeriodListItem(screenData = screenData)
        // The period group's divider has 20 dp above it and the default 16 dp below it.
        addDividerListItem(
            marginTop = PERIOD_MARGIN_TOP_IN_DP,
            marginBottom = DEFAULT_DIVIDER_MARGIN_IN_DP
        )
    }

    private fun addSelectionsListItems(screenData: TransportationsSearchFiltersScreenData) {
        addDriverSelectionListItem(screenData = screenData)
        addTruckSelectionListItem(screenData = screenData)
        addManagerSelectionListItem(screenData = screenData)
        // The selections group's divider has 8 dp above it and none below, so the express switch
        // follows directly.
        addDividerListItem(
            marginTop = SELECTIONS_DIVIDER_MARGIN_TOP_IN_DP,
            marginBottom = SELECTIONS_DIVIDER_MARGIN_BOTTOM_IN_DP
        )
    }

    private fun addSitesHeaderListItem() {
        listItems.add(
            ListItem(
                type = ListItemTypes.HEADING,
                data = TextData(
                    text = ResourcesUtils.getString(R.string.direction)
                ),
                settings = Settings(backgroundColorRes = R.color.colorWhite)
            )
        )
    }

    private fun addLoadingSiteListItem(screenData: TransportationsSearchFiltersScreenData) {
        addSitesListItem(
            id = "LOADING_SITES",
            titleRes = R.string.title_where_from,
            site = screenData.appliedFilters.loadingSite
        )
    }

    private fun addUnloadingSiteListItem(screenData: TransportationsSearchFiltersScreenData) {
        addSitesListItem(
            id = "UNLOADING_SITES",
            titleRes = R.string.title_where_to,
            site = screenData.appliedFilters.unloadingSite
        )
    }

    /**
     * A null site leaves the row text null while the title still shows. Only the id and title tell
     * the loading row from the unloading row.
     */
    private fun addSitesListItem(id: String, titleRes: Int, site: Site?) {
        listItems.add(
            ListItem(
                type = ListItemTypes.SELECT,
                id = id,
                data = TitledTextWithIconData(
                    text = site?.value,
                    title = ResourcesUtils.getString(titleRes)
                )
            )
        )
    }

    private fun addPeriodHeaderListItem() {
        listItems.add(
            ListItem(
                type = ListItemTypes.HEADING,
                data = TextData(
                    text = ResourcesUtils.getString(R.string.title_for_what_period)
                ),
                settings = Settings(backgroundColorRes = R.color.colorWhite)
            )
        )
    }

    private fun addPeriodListItem(screenData: TransportationsSearchFiltersScreenData) {
        // Start and end dates are copied from the applied filters as they are, with no check that
        // the start comes before the end.
        val currentFilters = screenData.appliedFilters
        listItems.add(
            ListItem(
                type = ListItemTypes.PERIOD,
                data = PeriodData(
                    periodStartLabel = ResourcesUtils.getString(R.string.loading_date),
                    periodEndLabel = ResourcesUtils.getString(R.string.label_unloading_date),
                    periodStartDate = currentFilters.periodStart,
                    periodEndDate = currentFilters.periodEnd
                )
            )
        )
    }

    /**
     * Shows the applied driver's displayName, or null text when no driver is applied.
     */
    private fun addDriverSelectionListItem(screenData: TransportationsSearchFiltersScreenData) {
        listItems.add(
            ListItem(
                type = ListItemTypes.SELECT,
                id = "DRIVER",
                data = TitledTextWithIconData(
                    text = screenData.appliedFilters.driver?.displayName,
                    title = ResourcesUtils.getString(R.string.title_driver)
                )
            )
        )
    }

    /**
     * The truck filter is used directly as the row text, without any mapping.
     */
    private fun addTruckSelectionListItem(screenData: TransportationsSearchFiltersScreenData) {
        listItems.add(
            ListItem(
                type = ListItemTypes.SELECT,
                id = "TRUCK",
                data = TitledTextWithIconData(
                    text = screenData.appliedFilters.truck,
                    title = ResourcesUtils.getString(R.string.title_truck)
                )
            )
        )
    }

    /**
     * Shows the applied manager's name, or null text when no manager is applied.
     */
    private fun addManagerSelectionListItem(screenData: TransportationsSearchFiltersScreenData) {
        listItems.add(
            ListItem(
                type = ListItemTypes.SELECT,
                id = "MANAGER",
                data = TitledTextWithIconData(
                    text = screenData.appliedFilters.manager?.name,
                    title = ResourcesUtils.getString(R.string.title_manager)
                )
            )
        )
    }

    /**
     * Both margins default to 16 dp, though every call in this class passes them explicitly.
     */
    private fun addDividerListItem(
        marginTop: Int = DEFAULT_DIVIDER_MARGIN_IN_DP,
        marginBottom: Int = DEFAULT_DIVIDER_MARGIN_IN_DP
    ) {
        listItems.add(
            ListItem(
                type = ListItemTypes.DIVIDER,
                data = Unit,
                settings = Settings(
                    marginTopInDp = marginTop,
                    marginBottomInDp = marginBottom
                )
            )
        )
    }

    private fun addExpressPaymentSwitchListItem(screenData: TransportationsSearchFiltersScreenData) {
        // The switch is on only when the applied payment filter equals EXPRESS. Any other value
        // leaves it off.
        val isExpressPaymentApplied =
            screenData.appliedFilters.paymentFilter == TransportationPaymentFilter.EXPRESS
        // The label text, the start icon and the styled description all come from the same EXPRESS
        // payment resources.
        val paymentResorcesData = PaymentMethodResources.EXPRESS
        listItems.add(
            ListItem(
                type = ListItemTypes.SWITCH,
                id = "EXPRESS_PAYMENT",
                data = SwitchWithDescriptionData(
                    label = ResourcesUtils.getString(paymentResorcesData.labelResource),
                    spannableDescription = PaymentDescriptionCreator.create(
                        paymentMethodResources = paymentResorcesData
                    ),
                    isChecked = isExpressPaymentApplied,
                    labelStartIconResource = paymentResorcesData.labelDrawableResource
                )
            )
        )
    }

    private fun addFuelAfterLoadingSwitchListItem(screenData: TransportationsSearchFiltersScreenData) {
        // Adding the divider here, before the switch, makes it appear only when the fuel row does.
        // Its top margin is a literal 16, which equals the default constant.
        addDividerListItem(marginTop = 16, marginBottom = FUEL_DIVIDER_MARGIN_BOTTOM_IN_DP)
        // A null fuel filter counts as unchecked.
        val isFuelAfterLoadingApplied =
            screenData.appliedFilters.isFuelAfterLoading ?: false
        listItems.add(
            ListItem(
                type = ListItemTypes.SWITCH,
                id = "FUEL_AFTER_LOADING",
                data = SwitchWithDescriptionData(
                    label = ResourcesUtils.getString(R.string.label_fuel_after_loading),
                    description = ResourcesUtils.getString(R.string.description_fuel_after_loading),
                    isChecked = isFuelAfterLoadingApplied,
                    labelStartIconResource = R.drawable.ic_fuel_after_loading
                )
            )
        )
    }

    /**
     * Margin values in dp for the dividers between filter groups.
     */
    private companion object {
        const val DEFAULT_DIVIDER_MARGIN_IN_DP = 16
        const val PERIOD_MARGIN_TOP_IN_DP = 20
        const val SITES_MARGIN_BOTTOM_IN_DP = 0
        const val SELECTIONS_DIVIDER_MARGIN_TOP_IN_DP = 8
        const val SELECTIONS_DIVIDER_MARGIN_BOTTOM_IN_DP = 0
        const val FUEL_DIVIDER_MARGIN_BOTTOM_IN_DP = 8
    }
}
