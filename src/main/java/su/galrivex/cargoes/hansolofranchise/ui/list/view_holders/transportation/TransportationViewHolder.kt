/*
 * Fills a transportation card from TransportationItemData: the status label with its colours, the
 * price with and without VAT, payment flags, bonuses, the route block and a countdown. bind stores
 * the transportation in a field that the attach listener reads to start the one Timer made with
 * the holder, and detach stops it. bind only shows or hides the timer container and does not start
 * the timer itself, so the countdown begins on the next attach.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.transportation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.TransportationItemData
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTransportationStatusColorResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTransportationStatusTextColorResource

/**
 * One transportation card. Its countdown runs only while the row is attached to the window.
 */
class TransportationViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.transportation_item) {

    private companion object {
        /**
         * The loading and unloading points, subtracted from the node count in showRoute.
         */
        const val EDGE_NODES_COUNT = 2
    }

    /**
     * Set by bind and read on attach; null before the first bind.
     */
    private var transportation: Transportation? = null
    private val binding = TransportationItemBinding.bind(itemView)

    private val timer = Timer(listener = object : Timer.TimerListener {
        override fun onTimerTick(formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean) {
            with(binding.timerView) {
                // Red in the alert zone and grey otherwise, for both text and icon.
                val color = if (isAlertZone) R.color.colorRed else R.color.colorGrey80
                timerText.setTextColor(ResourcesUtils.getColor(color))
                timerIcon.setColorFilter(ResourcesUtils.getColor(color))
                timerText.text = formattedTime
            }
        }

        override fun onTimerFinished(finishedTime: String) {
            // Only hides the container; the next bind shows it again if timeLeftToEnd is present.
            binding.timerContainer.isVisible = false
        }
    })

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // With no transportation or no timeLeftToEnd, the timer is started with 0.
                timer.startTimer(transportation?.timeLeftToEnd?.finishTimeInNanoseconds ?: 0)
            }

            override fun onViewDetachedFromWindow(v: View) {
                timer.stopTimer()
            }
        })
    }

    fun bind(listItem: ListItem, listener: TransportationViewHolderListener) {
        val transportation = (listItem.data as TransportationItemData).transportation
        this.transportation = transportation

        with(binding) {
            numberText.text = transportation.number
            // A null status gives an empty label; the colour extensions receive the nullable
            // status as is.
            labelText.text = transportation.status?.displayName.orEmpty()
            labelText.setTextColor(
                ResourcesUtils.getColor(transportation.status.toTransportationStatusTextColorResource())
            )
            labelView.setCardBackgroundColor(
                ResourcesUtils.getColor(transportation.status.toTransportationStatusColorResource())
            )

            costWithVatView.priceText.text = FormatUtils.formatPrice(transportation.tariffWithVat)
            // Comparing with true treats a null flag the same as false, which hides its icon.
            costWithVatView.expressPaymentImage.isVisible = transportation.isExpressPayment == true
            costWithVatView.afterLoadingPaymentImage.isVisible = transportation.afterLoadingPayment == true
            costWithVatView.fuelAfterLoadingImage.isVisible = transportation.isFuelAfterLoading == true
            costWithVatView.obligatoryImage.isVisible = transportation.isObligatoryOrderPlacement == true
            costWithoutVatText.text = ResourcesUtils.getString(
                R.string.price_without_vat,
                FormatUtils.formatPrice(transportation.tariff)
            )

            // Missing bonuses count as 0. The block shows only for a positive sum, but the text is
            // written in every case.
            val bonuses = transportation.bonuses ?: 0
            bonusesView.bonuses.isVisible = bonuses > 0
            bonusesView.bonusesSum.text = bonuses.toString()

            showRoute(transportation)
            // The container is shown only when a time to end exists; the countdown text itself
            // comes from the timer ticks.
            timerContainer.isVisible = transportation.timeLeftToEnd != null
            // The click lambda captures this bind's transportation and listener.
            root.setOnClickListener { listener.onTransportationClicked(transportation) }
        }
    }

    private fun showRoute(transportation: Transportation) {
        with(binding.routeView) {
            // Loading and unloading are not counted: 5 nodes give "3", 2 or fewer hide the count.
            val operationsCount = (transportation.routeNodesCount ?: EDGE_NODES_COUNT) - EDGE_NODES_COUNT
            operationsCountText.text = operationsCount.toString()
            operationsCountText.isVisible = operationsCount > 0
            // A prepared display date wins over the formatted raw date.
            loadingDateText.text = transportation.loadingDisplayDate
                ?.ifEmpty { null } ?: formatDate(transportation.dateLoading)
            // An empty display date also counts as absent: ifEmpty turns it into null, so the
            // formatted raw date is used.
            unloadingDateText.text = transportation.unloadingDisplayDate
                ?.ifEmpty { null } ?: formatDate(transportation.dateUnloading)
            loadingCityText.text = transportation.cityLoading
            unloadingCityText.text = transportation.cityUnloading
        }
    }

    /**
     * Only reached as the fallback when a display date is null or empty.
     */
    private fun formatDate(date: DateTime): String = JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(date)

    interface TransportationViewHolderListener {
        fun onTransportationClicked(transportation: Transportation)
    }
}
