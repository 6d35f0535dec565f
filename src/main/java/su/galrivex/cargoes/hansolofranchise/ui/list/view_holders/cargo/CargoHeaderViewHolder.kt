/*
 * Binds a cargo list item into a header row. bind first copies the item's CargoWithVisit data and
 * Settings into fields, and then a fixed series of steps reads those fields to fill the visit
 * count, ticker, number, route, dates and region factor views. The region factor check decides the
 * route layout. When the first unloading factor has a non-empty display name, the region-factor
 * unloading container is shown and the loading texts are indented. Otherwise the single unloading
 * container is shown with no indent.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CargoHeaderItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.cargo_request.CargoWithVisit
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.px
import su.galrivex.cargoes.hansolofranchise.utils.updateMargins

class CargoHeaderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
) : BaseViewHolder(layoutInflater, parent, R.layout.cargo_header_item) {

    private val binding = CargoHeaderItemBinding.bind(itemView)

    private lateinit var cargo: Cargo
    private var settings: Settings? = null
    private var visitCount: Int? = null

    fun bind(
        listItem: ListItem,
    ) {
        // Must run first, because every later step reads cargo, settings or visitCount. Since
        // cargo is lateinit, reading it before this assignment throws.
        setDataFromListItem(listItem)
        setupTopPadding()
        showVisitCount()
        showTicket()
        showNumber()
        showOperationsCount()
        showCities()
        showDates()
        showRegionFactor()
    }

    private fun setDataFromListItem(
        listItem: ListItem,
    ) {
        // This is an unchecked cast, so an item whose data is not a CargoWithVisit throws
        // ClassCastException here.
        val data = listItem.data as CargoWithVisit
        visitCount = data.visitCount
        cargo = data.cargo
        settings = listItem.settings
    }

    private fun setupTopPadding() = with(binding) {
        // Only the top padding changes. With no settings it falls back to 0 dp, so a reused holder
        // does not keep an earlier item's margin.
        root.setPadding(
            root.paddingLeft,
            ResourcesUtils.getPxByDp(settings?.marginTopInDp ?: 0),
            root.paddingRight,
            root.paddingBottom,
        )
    }

    private fun showVisitCount() = with(binding) {
        // Hidden when the count is null; the let below makes it visible again only after the
        // formatted text is set.
        visitsCountText.isGone = visitCount == null
        visitCount?.let { visitCount ->
            visitsCountText.text = ResourcesUtils.getString(R.string.cargo_visits_count, visitCount)
            visitsCountText.isVisible = true
        }
    }

    private fun showTicket() = with(binding) {
        val ticket = cargo.ticker
        // A null or empty ticker hides the view, so rows without one take no space.
        tickerText.isGone = ticket.isNullOrEmpty()
        tickerText.text = ticket
    }

    private fun showNumber() {
        binding.applicationNumberText.text =
            ResourcesUtils.getString(R.string.title_application_with_arguments, cargo.number)
    }

    private fun showOperationsCount() = with(binding) {
        // Route nodes minus two gives the stops between loading and unloading, so 5 nodes give 3.
        // A null count becomes 0 and gives -2, which every branch below treats as nothing to show.
        val operationsCount = (cargo.routeNodesCount ?: 0) - 2
        val isRegionFactorVisibility = isRegionFactorVisibility()
        // Left margin (in dp) of the loading texts
        val loadingMarginDp: Int
        // There are three cases. With a factor and a count above 0, the count is shown with an 8
        // dp indent. With no factor, the count is shown only when above 0, with no indent. With a
        // factor and no intermediate stops, the count is hidden but the 8 dp indent is kept.
        val operationsCountValue: String?
        if (isRegionFactorVisibility && operationsCount > 0) {
            operationsCountValue = operationsCount.toString()
            loadingMarginDp = 8
        } else if (!isRegionFactorVisibility) {
            operationsCountValue = if (operationsCount > 0) operationsCount.toString() else null
            loadingMarginDp = 0
        } else {
            operationsCountValue = null
            loadingMarginDp = 8
        }

        routeView.operationsCountText.text = operationsCountValue
        routeView.operationsCountText.isGone = operationsCountValue.isNullOrEmpty()
        // Both loading texts get the same left margin so they stay aligned with each other.
        routeView.loadingCityText.updateMargins(left = loadingMarginDp.px)
        routeView.loadingDateText.updateMargins(left = loadingMarginDp.px)
        // Exactly one unloading layout is visible: the single container without a factor, or the
        // region-factor one with it.
        routeView.unloadingSingleContainer.isVisible = !isRegionFactorVisibility
        routeView.unloadingWithRegionFactor.isGone = !isRegionFactorVisibility
    }

    private fun showCities() = with(binding.routeView) {
        loadingCityText.text = cargo.cityLoading
        unloadingCityText.text = cargo.cityUnloading
        // The city is written to both unloading layouts, so whichever one is visible is already
        // filled.
        unloadingWithRegionFactorCityText.text = cargo.cityUnloading
    }

    private fun showDates() = with(binding.routeView) {
        val startLoadingDateText = cargo.dateLoading
            ?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(it) }
        val startUnloadingDateText = cargo.dateUnloading
            ?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(it) }
        // A non-empty display date from the cargo wins over the formatted date. If both are
        // missing, the text becomes null.
        val loadingDate = if (cargo.loadingDisplayDate.isNullOrEmpty()) {
            startLoadingDateText
        } else {
            cargo.loadingDisplayDate
        }
        val unloadingDate = if (cargo.unloadingDisplayDate.isNullOrEmpty()) {
            startUnloadingDateText
        } else {
            cargo.unloadingDisplayDate
        }
        loadingDateText.text = loadingDate
        unloadingDateText.text = unloadingDate
        // The unloading date is mirrored into the region-factor layout, as with the city.
        unloadingWithRegionFactorDateText.text = unloadingDate
    }

    private fun showRegionFactor() {
        // Only the first factor's name is shown. With no factor, both texts become empty strings.
        val displayName = cargo.regionUnloadingFactor?.displayName.orEmpty()
        val value = cargo.regionUnloadingFactor?.factors?.firstOrNull()?.displayName.orEmpty()
        binding.routeView.regionFactorDisplayName.text = displayName
        binding.routeView.regionFactorValue.text = value
    }

    /**
     * Returns true only when the first factor has a non-empty display name. This is the same value
     * showRegionFactor prints, so the layout switch and the shown value agree.
     */
    private fun isRegionFactorVisibility(): Boolean {
        val regionUnloadingFactor = cargo.regionUnloadingFactor
        val value = regionUnloadingFactor?.factors?.firstOrNull()?.displayName.orEmpty()
        return value.isNotEmpty()
    }
}
