/*
 * Shows one auction item. A null auction hides the root. Otherwise the status and countdown go to
 * an AuctionTimerContainerView built over the nested timer container, and the changed marker and
 * issue button are toggled from the summary flag and status.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.cargo_details

import androidx.core.view.isGone
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.Status
import su.galrivex.cargoes.hansolofranchise.databinding.AuctionItemViewBinding

class AuctionView(private val binding: AuctionItemViewBinding) {

    private var auctionInfo: AuctionInfo? = null

    private val auctionTimerView = AuctionTimerContainerView(binding.timerContainer)

    fun showAuction(auctionInfo: AuctionInfo?) {
        this.auctionInfo = auctionInfo
        binding.root.isVisible = auctionInfo != null

        if (auctionInfo == null) return

        val status = auctionInfo.status?.status
        // A null summary or null flag counts as unchanged.
        val isChanged = auctionInfo.summary?.isChanged == true

        auctionTimerView.setupView(auctionInfo)

        binding.isChanged.isVisible = isChanged
        // The issue button shows only for an Accepted auction whose summary is not marked as
        // changed.
        binding.buttonIssue.isGone = isChanged || status != Status.Accepted
    }

    fun setAuctionEndListener(listener: AuctionTimerContainerView.AuctionEndListener?) {
        auctionTimerView.setAuctionEndListener(listener)
    }

    fun setOnIssueButtonClicked(onClicked: () -> Unit) {
        binding.buttonIssue.setOnClickListener { onClicked() }
    }
}
