/*
 * Shows one cargo as a list row with its ticker, number, price, badge icons, trailer type, route
 * stops, dates, cities and top margin. bind casts the item's data to Cargo and stores it with the
 * item's settings and the listener in fields, then runs each show/setup step. The click handler
 * reads these fields when a click happens, so a recycled row always reports the cargo it was bound
 * to last. Fields missing on the cargo leave the matching text null or hide the matching icon.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.cargoes_by_subscription

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CargoBySubscriptionItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class CargoBySubscriptionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.cargo_by_subscription_item
) {

    private companion object {
        const val DEFAULT_TOP_MARGIN_IN_DP: Int = 0
        /**
         * The route's two end points, loading and unloading, which the stop count excludes.
         */
        const val EDGE_NODES_COUNT: Int = 2
    }

    private val binding = CargoBySubscriptionItemBinding.bind(itemView)

    private var cargo: Cargo? = null
    private var settings: Settings? = null
    private var listener: CargoBySubscriptionViewHolderListener? = null

    /**
     * listItem.data must be a Cargo, otherwise the cast throws a ClassCastException.
     */
    fun bind(listItem: ListItem, listener: CargoBySubscriptionViewHolderListener) {
        this.cargo = listItem.data as Cargo
        this.settings = listItem.settings
        this.listener = listener
        showTicker()
        showNumber()
        showPrices()
        setupPriceWithVatIcon()
        showProposedCostIcon()
        showFuelAfterLoadingIcon()
        showTrailerType()
        showRoute()
        setupListener()
        setupMargins()
    }

    /**
     * Hidden when the ticker is null or empty, so a recycled row never keeps an old ticker
     * visible.
     */
    private fun showTicker() {
        val tickerText = cargo?.ticker
        binding.tickerText.apply {
            isVisible = !tickerText.isNullOrEmpty()
            text = tickerText
        }
    }

    private fun showNumber() {
        binding.numberText.text = cargo?.number
    }

    private fun showPrices() {
        val formattedTariffWithVat: String? = FormatUtils.formatPrice(cargo?.tariffWithVat)
        binding.priceContainer.priceText.text = formattedTariffWithVat
        // The label is always the with-VAT one, matching the tariffWithVat price shown above it.
        binding.costDescriptionText.text = ResourcesUtils.getString(R.string.description_cost_with_vat)
    }

    private fun setupPriceWithVatIcon() {
        // A null cargo or a null flag hides the icon.
        binding.priceContainer.expressPaymentImage.isVisible = cargo?.isExpressPayment ?: false
    }

    private fun showProposedCostIcon() {
        binding.priceContainer.proposedCostImage.isVisible = cargo?.isProposedCost ?: false
    }

    private fun showFuelAfterLoadingIcon() {
        binding.priceContainer.fuelAfterLoadingImage.isVisible = cargo?.isFuelAfterLoading ?: false
    }

    private fun showTrailerType() {
        binding.trailerTypeText.text = cargo?.trailerType
    }

    private fun showRoute() {
        showOperationsCount()
        showDates()
        showCities()
    }

    /**
     * Counts only the intermediate stops. For example, 5 route nodes give 3 stops, so the text
     * shows "3" on the long-route background. A count of 2, a smaller count, or a missing count
     * leaves the text empty on the simple-route background.
     */
    private fun showOperationsCount() {
        val operationsCount: Int = cargo?.routeNodesCount ?: EDGE_NODES_COUNT
        val stopsCount: Int = (operationsCount - EDGE_NODES_COUNT)
        var stopsCountStr: String = ""
        val backgroundDrawableResource: Int
        if (stopsCount > 0) {
            stopsCountStr = stopsCount.toString()
            backgroundDrawableResource = R.drawable.ic_long_route_vertical
        } else {
            backgroundDrawableResource = R.drawable.ic_simple_route_vertical
        }
        binding.operationsCountText.apply {
            text = stopsCountStr
            background = ResourcesUtils.getDrawable(backgroundDrawableResource)
        }
    }

    private fun showDates() {
        binding.loadingDateText.text = cargo?.dateLoading.formatDate()
        binding.unloadingDateText.text = cargo?.dateUnloading.formatDate()
    }

    private fun showCities() {
        binding.loadingCityText.text = cargo?.cityLoading
        binding.unloadingCityText.text = cargo?.cityUnloading
    }

    private fun setupListener() {
        // The listener is invoked only if cargo is non-null when the click happens.
        binding.root.setOnClickListener {
            cargo?.let {
                listener?.onCargoBySubscriptionClicked(it)
            }
        }
    }

    /**
     * A null date gives null text instead of a formatted string.
     */
    private fun DateTime?.formatDate(): String? =
        this?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(it) }

    /**
     * Always writes a margin, defaulting to 0 dp, so a recycled row drops any margin from its
     * previous item. The layout params are reassigned so the change takes effect. contentView's
     * layout params must be FrameLayout.LayoutParams, otherwise the cast fails.
     */
    private fun setupMargins() {
        val marginTopInDp: Int = settings?.marginTopInDp ?: DEFAULT_TOP_MARGIN_IN_DP
        val marginTopInPx: Int = ResourcesUtils.getPxByDp(marginTopInDp)

        val contentLayoutParams = binding.contentView.layoutParams as FrameLayout.LayoutParams
        contentLayoutParams.topMargin = marginTopInPx
        binding.contentView.layoutParams = contentLayoutParams
    }

    interface CargoBySubscriptionViewHolderListener {
        fun onCargoBySubscriptionClicked(cargo: Cargo)
    }
}
