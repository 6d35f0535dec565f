/*
 * Fills the offer row from SentOfferData and keeps its countdown in step with both binding and
 * window attachment. bind stores the data and listener in fields. The attach listener reads the
 * stored finish time to start the single Timer created with the holder, detach stops it, and bind
 * itself restarts it when the row is already attached. When the countdown ends, the timer view is
 * hidden and the most recently bound listener is told.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.OriginalCost
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.CargoSummaryPriceViewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.SentOfferItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PaymentMethodResources
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.SentOfferData
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer

/**
 * The offer the carrier has sent for a cargo: the offered cost, the original prices by payment
 * method and a countdown to the end of the offer. The countdown runs only while the row is
 * attached to the window.
 */
class SentOfferViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.sent_offer_item) {

    private val binding = SentOfferItemBinding.bind(itemView)
    /**
     * Null until the first bind, so an attach before any bind starts no countdown.
     */
    private var data: SentOfferData? = null
    /**
     * Read when the timer finishes, so the callback reaches the listener of the latest bind, not
     * the one present when the timer was created.
     */
    private var listener: SentOfferViewHolderListener? = null

    private val timer = Timer(listener = object : Timer.TimerListener {
        override fun onTimerTick(formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean) {
            with(binding.timerView) {
                // Alert-zone ticks turn the text and icon red; other ticks use grey.
                val color = if (isAlertZone) R.color.colorRed else R.color.colorGrey80
                timerText.setTextColor(ResourcesUtils.getColor(color))
                timerIcon.setColorFilter(ResourcesUtils.getColor(color))
                timerText.text = formattedTime
            }
        }

        override fun onTimerFinished(finishedTime: String) {
            // Hidden here only; the next bind shows it again if the new offer has a finish time.
            binding.timerView.root.isVisible = false
            listener?.onTimerFinished()
        }
    })

    init {
        itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // No bound data or no finish time means no countdown.
                val finishTime = data?.proposalCost?.finishTime ?: return
                timer.startTimer(finishTime.finishTimeInNanoseconds)
            }

            override fun onViewDetachedFromWindow(v: View) {
                // Stops the ticking for rows that leave the window, such as rows scrolled off
                // screen.
                timer.stopTimer()
            }
        })
    }

    fun bind(listItem: ListItem, listener: SentOfferViewHolderListener) {
        // Throws ClassCastException for any other data type.
        val data = listItem.data as SentOfferData
        this.data = data
        this.listener = listener
        val proposalCost = data.proposalCost
        val routeLength = data.cargoFullInfo.cargoDetails?.routeInfo?.routeLengthInMeters

        with(binding) {
            // The price with VAT is preferred, with the plain cost as the fallback.
            proposalCostText.text = FormatUtils.formatPrice(proposalCost.costWithVat ?: proposalCost.cost)
            showPrice(standardPriceView, PaymentMethodResources.STANDARD, proposalCost.originalPayment, routeLength)
            showPrice(expressPriceView, PaymentMethodResources.EXPRESS, proposalCost.fastPayment, routeLength)
            showPrice(
                afterLoadingPriceView,
                PaymentMethodResources.AFTER_LOADING,
                proposalCost.afterLoadingPayment,
                routeLength
            )
            // setContent replaces the earlier composition on every bind.
            accruedBonuses.setContent {
                BonusesContainer(data.cargoFullInfo.previewPayments)
            }
            timerView.root.isVisible = proposalCost.finishTime != null
            // The lambdas capture this bind's listener parameter directly.
            offerPriceButton.setOnClickListener { listener.onReOfferPriceButtonClicked() }
            takeByStartPriceButton.setOnClickListener { listener.onTakeByStartPriceButtonClicked() }
        }
        // A rebind while attached (a partial update) gets no attach call, so the previous offer's
        // countdown is replaced here, after the timer view is shown.
        timer.stopTimer()
        if (itemView.isAttachedToWindow) proposalCost.finishTime?.let { timer.startTimer(it.finishTimeInNanoseconds) }
    }

    /**
     * A payment method without a cost is hidden.
     */
    private fun showPrice(
        priceView: CargoSummaryPriceViewBinding,
        paymentMethodResources: PaymentMethodResources,
        originalCost: OriginalCost?,
        routeLength: Double?
    ) {
        // Cost with VAT is preferred; with neither cost the whole row is hidden, though its texts
        // are still assigned.
        val cost = originalCost?.costWithVat ?: originalCost?.cost
        priceView.root.isVisible = cost != null
        priceView.labelText.text = ResourcesUtils.getString(paymentMethodResources.labelResource)
        priceView.priceText.text = FormatUtils.formatPrice(cost)
        val pricePerKilometer = FormatUtils.pricePerKilometer(routeLength, cost)
        // Whenever pricePerKilometer yields null, the per-kilometre line is hidden and its text
        // cleared.
        priceView.pricePerKmText.isVisible = pricePerKilometer != null
        priceView.pricePerKmText.text = pricePerKilometer?.let {
            ResourcesUtils.getString(R.string.price_per_kilometer, FormatUtils.formatPrice(it).orEmpty())
        }
    }

    interface SentOfferViewHolderListener {
        fun onReOfferPriceButtonClicked()
        fun onTakeByStartPriceButtonClicked()
        fun onTimerFinished()
    }
}
