/*
 * Binds one cargo row of a list to its item layout and runs a countdown for the cargo's proposal
 * cost. bind stores the ListItem and its CargoData, restarts the Timer if the view is already
 * attached, fills each section of the layout, and sets click handlers that forward the current
 * ListItem to CargoViewHolderListener. An attach-state listener starts the timer on attach and
 * stops it on detach, so only attached rows tick. When the timer finishes, the holder drops
 * proposalCostInfo from its own data, redraws prices and proposal cost, then tells the listener.
 * bind must run before the view is attached, because the attach callback reads the lateinit data.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCostStatusValue
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ItemCargoBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.CargoData
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.AuctionTimerContainerView
import su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details.AuctionView
import su.galrivex.cargoes.hansolofranchise.utils.px
import su.galrivex.cargoes.hansolofranchise.utils.updateMargins
import su.galrivex.cargoes.hansolofranchise.utils.cargos.CargoUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns.Companion.dayShortMonthNameHoursMinutesWithoutDot

class CargoViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.item_cargo), AuctionTimerContainerView.AuctionEndListener {

    private companion object {
        /**
         * Route nodes beyond the two end points count as extra operations: a routeNodesCount of 5
         * shows 3, while 2, fewer or null shows nothing.
         */
        const val SIMPLE_ROUT_OPERATIONS_COUNT = 2
    }

    private val binding = ItemCargoBinding.bind(itemView)
    private val auction = AuctionView(binding.auctionContainer)
    /**
     * The timer lives as long as the holder and is reused for every item bound to it; its ticks
     * write straight into the timer view.
     */
    private val timer = Timer(listener = timerListener())

    /**
     * Both lateinit fields are set only by setDataFromListItem; touching them before the first
     * bind throws.
     */
    private lateinit var listItem: ListItem
    private lateinit var data: CargoData
    private var listener: CargoViewHolderListener? = null

    /**
     * Ties the countdown to window attachment, so a row scrolled off screen stops ticking and
     * resumes from the stored finish time when it comes back.
     */
    private val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // No timer starts when proposalCostInfo or its finishTime is null.
            data.cargo.proposalCostInfo?.let { proposalCostInfo ->
                proposalCostInfo.finishTime?.let {
                    timer.startTimer(it.finishTimeInNanoseconds)
                }
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
            timer.stopTimer()
        }
    }

    /**
     * Registered once per holder, not per bind, so recycling the holder never stacks duplicate
     * listeners.
     */
    init {
        itemView.addOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    private fun timerListener() = object : Timer.TimerListener {
        override fun onTimerTick(formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean) {
            binding.timerView.run {
                // Alert zone turns both text and icon red; otherwise text and icon get two
                // different greys.
                if (isAlertZone) {
                    timerText.setTextColor(ResourcesUtils.getColor(R.color.colorRed))
                    timerIcon.setColorFilter(ResourcesUtils.getColor(R.color.colorRed))
                } else {
                    timerText.setTextColor(ResourcesUtils.getColor(R.color.colorGrey80))
                    timerIcon.setColorFilter(ResourcesUtils.getColor(R.color.colorGrey64))
                }
                timerText.text = formattedTime
            }
        }

        // Hides the proposal block locally first, then lets the listener react to the item that
        // expired.
        override fun onTimerFinished(finishedTime: String) {
            resetProposalCost()
            listener?.onTimerIsEnd(listItem)
        }
    }

    private fun resetProposalCost() {
        binding.proposalCostContainer.isVisible = false
        // Replaces only this holder's copy of the data; the ListItem passed to the listener still
        // carries its original data.
        data = data.copy(cargo = data.cargo.copy(proposalCostInfo = null))

        // Prices are redrawn because the proposed-cost icon depends on whether proposalCostInfo is
        // present.
        showPrices()
        showProposalCost()
    }

    override fun onAuctionEnd() {
        listener?.onAuctionTimerEnd(listItem)
    }

    fun bind(listItem: ListItem, listener: CargoViewHolderListener) {
        this.listener = listener
        setDataFromListItem(listItem)
        // Stops any countdown left from the item this holder showed before, so it cannot keep
        // ticking toward the old finish time.
        timer.stopTimer()
        // The attach callback fires only on a change of attachment, so a holder rebound while
        // already attached must start the new timer by hand.
        if (itemView.isAttachedToWindow) onAttachStateChangeListener.onViewAttachedToWindow(itemView)
        showCargoNumber()
        showCities()
        showPrices()
        showOperationsCount()
        showDates()
        showTicker()
        showTrailerType()
        showProposalCost()
        showRegionFactor()
        showAuction()
        showAccruedBonuses()
        showTotalReviewPoints()
        showFavoriteButton()

        setupListeners()
    }

    private fun showAccruedBonuses() {
        binding.accruedBonuses.root.isVisible = data.cargo.accruedBonuses != null
        data.cargo.accruedBonuses?.let {
            binding.accruedBonuses.bonusesSum.text = it.value.orEmpty()
        }
    }

    private fun showAuction() {
        auction.showAuction(data.cargo.auctionInfo)
    }

    private fun showProposalCost() = with(binding) {
        // The whole container is hidden when there is no proposal cost, and the branch below then
        // does nothing.
        proposalCostContainer.isVisible = data.cargo.proposalCostInfo != null
        data.cargo.proposalCostInfo?.let { proposalCostInfo ->
            if (proposalCostInfo.status?.value == ProposalCostStatusValue.Accepted) {
                proposalCostTitle.text = ResourcesUtils.getString(R.string.description_to_make_an_request)
                proposalCostStatus.isVisible = true
                proposalCostStatus.text = proposalCostInfo.status?.displayName.orEmpty()
                buttonIssue.isVisible = true
            } else {
                proposalCostTitle.text = ResourcesUtils.getString(R.string.description_sent_wait)
                proposalCostStatus.isVisible = false
                buttonIssue.isVisible = false
            }
        }
    }

    private fun setDataFromListItem(listItem: ListItem) {
        this.listItem = listItem
        // The cast throws if the item carries anything other than CargoData.
        data = listItem.data as CargoData
    }

    private fun showTrailerType() {
        binding.trailerTypeText.text = data.cargo.trailerType
    }

    private fun showTicker() = with(binding) {
        val tickerValue = data.cargo.ticker
        tickerText.isVisible = !tickerValue.isNullOrEmpty()
        tickerText.text = data.cargo.ticker
    }

    private fun showCargoNumber() {
        binding.number.text = data.cargo.number
    }

    private fun showCities() {
        val cargo = data.cargo
        binding.routeView.loadingCityText.text = cargo.cityLoading

        binding.routeView.unloadingCityText.text = cargo.cityUnloading
        binding.routeView.unloadingWithRegionFactorCityText.text = cargo.cityUnloading
    }

    private fun showPrices() {
        showFullPrice()
        showPerKilometerPrice()
        setupFullPriceIcon()
        showProposedCostIcon()
        showFuelAfterLoadingIcon()
    }

    private fun showProposedCostIcon() {
        val cargo = data.cargo
        // The icon is picked by proposalCostInfo, but visibility comes from isProposedCost alone,
        // with null treated as hidden.
        val iconResId =
            if (cargo.proposalCostInfo != null) R.drawable.ic_proposal_cost_accepted else R.drawable.ic_proposed_cost
        binding.priceContainer.proposedCostImage.setImageResource(iconResId)
        binding.priceContainer.proposedCostImage.isVisible = cargo.isProposedCost ?: false
    }

    private fun showFuelAfterLoadingIcon() {
        binding.priceContainer.fuelAfterLoadingImage.isVisible = data.cargo.isFuelAfterLoading ?: false
    }

    private fun showFullPrice() {
        binding.priceContainer.priceText.text =
            CargoUtils.getFormattedPrice(data.cargo, data.isPriceWithoutVat)
    }

    private fun showPerKilometerPrice() = with(binding) {
        val perKmPrice = CargoUtils.getPerKilometerPrice(data.isPriceWithoutVat, data.cargo)

        pricePerKmText.isVisible = !perKmPrice.isNullOrEmpty()
        pricePerKmText.text = perKmPrice
    }

    private fun setupFullPriceIcon() {
        binding.priceContainer.expressPaymentImage.isVisible = data.cargo.isExpressPayment ?: false
    }

    private fun showDates() = with(binding) {
        val cargo = data.cargo

        // Formatted dates serve only as fallbacks when the display strings are missing.
        val loadingDate = cargo.dateLoading?.let(::dayShortMonthNameHoursMinutesWithoutDot)
        val unloadingDate = cargo.dateUnloading?.let(::dayShortMonthNameHoursMinutesWithoutDot)

        // Display dates from the server take precedence over the formatted ones
        val loadingDisplayDate = cargo.loadingDisplayDate.orEmpty().ifEmpty { loadingDate }
        // A null or empty display string falls back to the formatted date; if both are missing the
        // text becomes null.
        val unloadingDisplayDate = cargo.unloadingDisplayDate.orEmpty().ifEmpty { unloadingDate }

        routeView.loadingDateText.text = loadingDisplayDate
        routeView.unloadingDateText.text = unloadingDisplayDate
        routeView.unloadingWithRegionFactorDateText.text = unloadingDisplayDate
    }

    private fun showOperationsCount() = with(binding) {
        // A null node count gives 0, and the text is then hidden by the takeIf below.
        val allOperationsCount = data.cargo.routeNodesCount?.minus(SIMPLE_ROUT_OPERATIONS_COUNT) ?: 0
        val regionFactorVisibility = isRegionFactorVisibility()
        val operationsCount = allOperationsCount.toString()
            .takeIf { allOperationsCount > 0 }

        // With a region factor shown, city and date shift right by 8 dp, converted to pixels by
        // px.
        val marginSideDp = if (regionFactorVisibility) 8 else 0

        routeView.run {
            operationsCountText.text = operationsCount
            operationsCountText.isVisible = !operationsCount.isNullOrEmpty()
            loadingCityText.updateMargins(left = marginSideDp.px)
            loadingDateText.updateMargins(left = marginSideDp.px)
            // Exactly one of the two unloading layouts is visible; both are filled by showCities
            // and showDates.
            unloadingSingleContainer.isVisible = !regionFactorVisibility
            unloadingWithRegionFactor.isVisible = regionFactorVisibility
        }
    }

    private fun showRegionFactor() = with(binding) {
        val regionFactor = data.cargo.regionUnloadingFactor
        val initials = regionFactor?.displayName.orEmpty()
        // Only the first factor's name is shown; an empty or missing list leaves the text empty.
        val factorName = regionFactor?.factors?.firstOrNull()?.displayName.orEmpty()

        routeView.regionFactorDisplayName.text = initials
        routeView.regionFactorValue.text = factorName
    }

    private fun showTotalReviewPoints() = with(binding.totalReviewPoints) {
        val value = data.cargo.totalReviewPoints?.value.orEmpty()
        text = value
        // Empty or missing points hide the view.
        isVisible = value.isNotEmpty()
    }

    private fun showFavoriteButton() = with(binding) {
        val isCompanyView = data.isAllowFavorites
        val isFavoriteField = data.cargo.isFavorite
        // The button shows only when favorites are allowed and the cargo carries an isFavorite
        // value; a null value hides it.
        routeView.favoriteButton.isVisible = isCompanyView && isFavoriteField != null

        val isFavorite = isFavoriteField ?: false
        val iconResId = if (isFavorite) R.drawable.ic_bookmarks_fill_blue else R.drawable.ic_bookmarks_blue
        routeView.favoriteButton.setImageResource(iconResId)
    }

    private fun isRegionFactorVisibility(): Boolean {
        val factorName = data.cargo.regionUnloadingFactor?.factors?.firstOrNull()?.displayName.orEmpty()
        return factorName.isNotEmpty()
    }

    /**
     * Handlers are reset on every bind, and each lambda reads the listItem field at click time, so
     * clicks always report the currently bound item.
     */
    private fun setupListeners() {
        binding.listItem.setOnClickListener { listener?.onCargoClicked(listItem) }
        binding.buttonIssue.setOnClickListener { listener?.onIssueButtonClicked(listItem) }
        binding.routeView.favoriteButton.setOnClickListener { listener?.onFavoriteClicked(listItem) }
        auction.setOnIssueButtonClicked { listener?.onIssueButtonClicked(listItem) }
        // Auction-end events come back through onAuctionEnd, which forwards the current item.
        auction.setAuctionEndListener(this@CargoViewHolder)
    }

    /**
     * Only click and issue callbacks must be implemented; favorite, timer-end and auction-end
     * default to doing nothing.
     */
    interface CargoViewHolderListener {

        fun onCargoClicked(listItem: ListItem)

        fun onIssueButtonClicked(listItem: ListItem)

        fun onFavoriteClicked(listItem: ListItem) = Unit

        fun onTimerIsEnd(listItem: ListItem) = Unit

        fun onAuctionTimerEnd(listItem: ListItem) = Unit
    }
}
