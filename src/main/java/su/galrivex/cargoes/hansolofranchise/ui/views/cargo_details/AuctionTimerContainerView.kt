/*
 * Binds an auction's status, stake count and countdown into a timer container view. setupView
 * stores the auction, fills the title, the status text and the badge span, then starts a Timer
 * toward the summary end date. Each tick recolors and rewrites the timer text through updateTimer,
 * and the finish callback notifies the AuctionEndListener. An attach-state listener registered at
 * construction stops the timer when the root leaves the window and starts it again on reattach
 * once an auction has been stored.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details

import android.view.View

import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.Count
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.Status
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TimerContainerBinding
import su.galrivex.cargoes.hansolofranchise.ui.views.Timer
import su.galrivex.cargoes.hansolofranchise.utils.auctions.getBackgroundColor
import su.galrivex.cargoes.hansolofranchise.utils.auctions.getTextColor

class AuctionTimerContainerView(private val binding: TimerContainerBinding) {

    private var auctionInfo: AuctionInfo? = null

    /**
     * The callbacks read auctionInfo and listener only when they fire, so they use whatever
     * setupView and setAuctionEndListener last stored.
     */
    private val timer = Timer(listener = object : Timer.TimerListener {
        override fun onTimerTick(formattedTime: String, isTimerThreshold: Boolean, isAlertZone: Boolean) {
            updateTimer(formattedTime, isAlertZone)
        }

        override fun onTimerFinished(finishedTime: String) {
            // Finishing forces the alert flag, so the final text turns red unless the status is
            // WaitingResponse or Suspended.
            updateTimer(finishedTime, isAlertZone = true)
            listener?.onAuctionEnd()
        }
    })

    private var listener: AuctionEndListener? = null

    private val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View) {
            // Reattaching restarts from the stored end date. With no auction stored there is
            // nothing to count toward.
            if (auctionInfo != null) startTimer()
        }

        override fun onViewDetachedFromWindow(view: View) {
            timer.stopTimer()
        }
    }

    init {
        binding.root.addOnAttachStateChangeListener(onAttachStateChangeListener)
    }

    private fun updateTimer(formattedTime: String, isAlertZone: Boolean) {
        val status = auctionInfo?.status?.status

        binding.timerView.apply {
            // WaitingResponse and Suspended always get gray colors and show the status display
            // name instead of the time. For example, a Suspended auction in the alert zone still
            // reads its display name in gray.
            if (isAlertZone && (status != Status.WaitingResponse && status != Status.Suspended)) {
                timerText.setTextColor(ResourcesUtils.getColor(R.color.colorRed))
                timerIcon.setColorFilter(ResourcesUtils.getColor(R.color.colorRed))
            } else {
                timerText.setTextColor(ResourcesUtils.getColor(R.color.colorGrey80))
                timerIcon.setColorFilter(ResourcesUtils.getColor(R.color.colorGrey64))
            }
            timerText.text = when (status) {
                Status.WaitingResponse, Status.Suspended -> auctionInfo?.status?.displayName.orEmpty()
                else -> formattedTime
            }
        }
    }

    private fun startTimer() {
        auctionInfo?.summary?.endDate?.let { finishTime ->
            timer.startTimer(finishTime)
        }
    }

    fun hideTimer() {
        binding.root.visibility = View.GONE
    }

    fun setupView(auctionInfo: AuctionInfo?) {
        this.auctionInfo = auctionInfo
        // A null auction is stored but leaves visibility and the timer as they were. Later
        // reattaches then skip starting the timer.
        if (auctionInfo == null) return

        binding.root.isVisible = true

        val status = auctionInfo.status?.status
        val stake = auctionInfo.stake
        val count: Count? = stake?.count

        // Setup stake count title
        binding.title.isVisible = status != Status.Accepted && status != Status.WaitingResponse && status != Status.Suspended
        if (count != null && status != Status.Accepted && status != Status.WaitingResponse && status != Status.Suspended) {
            binding.title.text = count.displayName.orEmpty()
        }

        // Setup status text
        binding.status.isVisible = status != Status.WaitingResponse && status != Status.Suspended
        binding.status.text = auctionInfo.status?.displayName.orEmpty()

        with(binding.status) {
            setTextColor(ResourcesUtils.getColor(status.getTextColor()))
        }

        // The badge span shows only when the status has a non-empty display name. Its color comes
        // from the same status as the text color.
        binding.span.isVisible = auctionInfo.status?.displayName.isNullOrEmpty().not()
        binding.span.setCardBackgroundColor(ResourcesUtils.getColor(status.getBackgroundColor()))

        // Asks the timer to start toward the current end date on every setupView. Nothing starts
        // when the summary or its endDate is null.
        startTimer()
    }

    fun setAuctionEndListener(listener: AuctionEndListener?) {
        this.listener = listener
    }

    interface AuctionEndListener {
        fun onAuctionEnd()
    }
}
