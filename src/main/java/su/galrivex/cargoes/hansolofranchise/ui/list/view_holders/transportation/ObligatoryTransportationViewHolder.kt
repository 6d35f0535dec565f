/*
 * Fills a transportation card from a ListItem and runs its countdown timer. bind stores the item's
 * Transportation, Settings and listener in fields, then calls each show/setup step; every step
 * reads those fields, and so do the click handler and the attach listener. The timer runs only
 * while the view is attached: attaching starts it from the transportation last passed to bind, and
 * detaching stops it. On each tick the timer text is updated and switched between red and the
 * layout's colours, and when the timer finishes the timer container is hidden until a later bind
 * shows it again.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ObligatoryTransportationItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class ObligatoryTransportationViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.obligatory_transportation_item) {

    private companion object {
        const val DEFAULT_TOP_MARGIN_IN_DP = 0
        /**
         * Subtracted from routeNodesCount to get the shown operations count, and also used as the
         * fallback count, so a missing transportation gives zero and hides the count.
         */
        const val EDGE_NODES_COUNT = 2
    }

    private var transportation: Transportation? = null
    private var listener: ObligatoryTransportationViewHolderListener? = null
    private var settings: Settings? = null
    private val binding = ObligatoryTransportationItemBinding.bind(itemView)
    /**
     * Read once at construction, before any tick can turn the text red, so the alert colour can be
     * undone by restoring this exact ColorStateList.
     */
    private val defaultTimerTextColors = binding.timerView.timerText.textColors
    /**
     * Once the alert zone is reached, the text and icon are set to red. Outside it they return to
     * the colours the layout gave them.
     */
    private val timer = Timer(listener = object : Timer.TimerListener {
        override fun onTimerTick(formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean) {
            with(binding.timerView) {
                if (isAlertZone) {
                    timerText.setTextColor(ResourcesUtils.getColor(R.color.colorRed))
                    timerIcon.setColorFilter(ResourcesUtils.getColor(R.color.colorRed))
                } else {
                    timerText.setTextColor(defaultTimerTextColors)
                    timerIcon.clearColorFilter()
                }
                timerText.text = formattedTime
            }
        }

        // Only a later bind with a non-null timeLeftToEnd makes the container visible again
        // through showTimer.
        override fun onTimerFinished(finishedTime: String) {
            binding.timerContainer.isVisible = false
        }
    })
    private val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            // A null transportation or timeLeftToEnd starts the timer with 0.
            timer.startTimer(transportation?.timeLeftToEnd?.finishTimeInNanoseconds ?: 0)
        }

        override fun onViewDetachedFromWindow(v: View) {
            timer.stopTimer()
        }
    }

    init {
        // Added once per holder, so a recycled holder keeps this one listener, and it always reads
        // whichever transportation is currently bound.
        itemView.addOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    fun bind(
        listItem: ListItem,
        listener: ObligatoryTransportationViewHolderListener
    ) {
        // Throws ClassCastException if the item's data is not a Transportation.
        transportation = listItem.data as Transportation
        settings = listItem.settings
        this.listener = listener
        // The fields above must be assigned first, because every step below reads them rather than
        // taking arguments.
        showNumber()
        showPrices()
        setupPriceWithVatIcon()
        setupFuelAfterLoading()
        showLabel()
        showRoute()
        setupListener()
        setupMargins()
        showTimer()
    }

    private fun showTimer() {
        val needToShowTimer = transportation?.timeLeftToEnd != null
        binding.timerContainer.isVisible = needToShowTimer
    }

    private fun setupFuelAfterLoading() {
        val isFuelAfterLoading = transportation?.isFuelAfterLoading ?: false
        binding.costWithVatView.fuelAfterLoadingImage.isVisible = isFuelAfterLoading
    }

    private fun showNumber() {
        binding.numberText.text = transportation?.number
    }

    private fun showPrices() {
        val priceWithVat = transportation?.tariffWithVat
        val formattedPriceWithVat = FormatUtils.formatPrice(priceWithVat)
        binding.costWithVatView.priceText.text = formattedPriceWithVat

        val price = transportation?.tariff
        val formattedPrice = FormatUtils.formatPrice(price)
        binding.costWithoutVatText.text = ResourcesUtils.getString(R.string.price_without_vat, formattedPrice)
    }

    private fun setupPriceWithVatIcon() {
        val isExpressPayment = transportation?.isExpressPayment ?: false
        binding.costWithVatView.expressPaymentImage.isVisible = isExpressPayment
    }

    private fun showLabel() {
        // A null status sets an empty label, so text from a previously bound item is not left
        // behind.
        binding.labelText.text = transportation?.status?.displayName ?: ""
    }

    private fun showRoute() {
        showOperationsCount()
        showDates()
        showCities()
    }

    private fun showOperationsCount() {
        val routeNodesCount = transportation?.routeNodesCount ?: EDGE_NODES_COUNT
        // Example: 5 route nodes give "3"; 2 or fewer give null, which hides the text view.
        val operationsCount = (routeNodesCount - EDGE_NODES_COUNT).takeIf { it > 0 }?.toString()
        with(binding.routeView) {
            operationsCountText.text = operationsCount
            operationsCountText.isVisible = operationsCount.isNullOrEmpty().not()
        }
    }

    private fun showDates() {
        val loadingDateProvider = transportation?.loadingDisplayDate ?: ""
        // A non-empty display string wins; only a null or empty one falls back to formatting
        // dateLoading, and if that is null too the text is null.
        val formattedLoadingDate = loadingDateProvider.ifEmpty {
            formatDate(transportation?.dateLoading)
        }
        val unloadingDateProvider = transportation?.unloadingDisplayDate ?: ""
        val formattedUnloadingData = unloadingDateProvider.ifEmpty {
            formatDate(transportation?.dateUnloading)
        }

        with(binding.routeView) {
            loadingDateText.text = formattedLoadingDate
            unloadingDateText.text = formattedUnloadingData
        }
    }

    private fun showCities() {
        with(binding.routeView) {
            loadingCityText.text = transportation?.cityLoading
            unloadingCityText.text = transportation?.cityUnloading
        }
    }

    private fun setupListener() {
        binding.root.setOnClickListener {
            // Clicks that arrive while no transportation is bound return from the lambda without
            // calling the listener.
            listener?.onObligatoryTransportationClicked(transportation ?: return@setOnClickListener)
        }
    }

    private fun formatDate(date: DateTime?): String? {
        // A null date yields null instead of a formatted string.
        return date?.let(JodaFormatPatterns::dayShortMonthNameHoursMinutesWithoutDot)
    }

    private fun setupMargins() {
        val margin = settings?.marginTopInDp ?: DEFAULT_TOP_MARGIN_IN_DP
        binding.contentView.apply {
            // Casts the params, so contentView must sit inside a FrameLayout; the dp margin from
            // settings, 0 if there are none, is converted to pixels.
            val params = layoutParams as FrameLayout.LayoutParams
            params.topMargin = ResourcesUtils.getPxByDp(margin)
            layoutParams = params
        }
    }

    interface ObligatoryTransportationViewHolderListener {
        fun onObligatoryTransportationClicked(transportation: Transportation)
    }
}
