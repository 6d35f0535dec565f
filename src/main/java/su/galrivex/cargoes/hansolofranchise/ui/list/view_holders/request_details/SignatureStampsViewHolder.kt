/*
 * Draws the signature stamps of a request: a top and a bottom stamp for the carrier and for the
 * customer, plus a next-version stamp. bind first derives four flags from the requisites in
 * setupStampsState. A side counts as signed when its requisite has a signing date, and as canceled
 * when the cancellation reason names that side and the cancelled requisite is signed. showStamps
 * then reads these shared flags to fill and show the stamps, so it must run after them.
 * setupHeight finally makes all stamps as tall as the tallest.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestCancellationReason
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestRequisite
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestRequisites
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.SignatureStampsItemBinding
import su.galrivex.cargoes.hansolofranchise.stamps.BaseStamp
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.SignatureStampsData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class SignatureStampsViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.signature_stamps_item) {

    private val binding = SignatureStampsItemBinding.bind(itemView)

    /**
     * These flags are recomputed on every bind and read by showRequisiteStamps and
     * setupSecondRowStampsVisibility.
     */
    private var isCarrierSigned = false
    private var isCarrierCanceled = false
    private var isCustomerSigned = false
    private var isCustomerCanceled = false

    private lateinit var stampsData: SignatureStampsData

    fun bind(listItem: ListItem) {
        stampsData = listItem.data as SignatureStampsData

        setupStampsState()
        showStamps()
        setupHeight()
    }

    private fun showStamps() {
        showCarrierStamps(stampsData.requisites)
        showCustomerStamps(stampsData.requisites)
        showNewVersionStamp(stampsData.cargoInfo, stampsData.requisites)

        setupSecondRowStampsVisibility()
    }

    private fun setupStampsState() {
        val requisites = stampsData.requisites

        // The cancellation reason alone is not enough; the cancelled requisite must also carry a
        // signing date.
        val isCancelledSigned = isSigned(requisites.cancelled)

        isCarrierSigned = isSigned(requisites.carrier)
        // For example, reason CANCELED_BY_CARRIER with a signed cancelled requisite gives
        // isCarrierCanceled true and isCustomerCanceled false.
        isCarrierCanceled = (requisites.cancellationReason == RequestCancellationReason.CANCELED_BY_CARRIER)
                && isCancelledSigned

        isCustomerSigned = isSigned(requisites.customer)
        isCustomerCanceled = (requisites.cancellationReason == RequestCancellationReason.CANCELED_BY_CUSTOMER)
                && isCancelledSigned
    }

    private fun showCarrierStamps(requisites: RequestRequisites) {
        val topStampView = binding.topCarrierStampView
        val bottomStampView = binding.bottomCarrierStampView
        showRequisiteStamps(
            topStampView,
            bottomStampView,
            isCarrierSigned,
            isCarrierCanceled,
            requisites.carrier
        )
    }

    private fun showCustomerStamps(requisites: RequestRequisites) {
        val topStampView = binding.topCustomerStampView
        val bottomStampView = binding.bottomCustomerStampView
        showRequisiteStamps(
            topStampView,
            bottomStampView,
            isCustomerSigned,
            isCustomerCanceled,
            requisites.customer
        )
    }

    private fun showRequisiteStamps(
        topStampView: BaseStamp,
        bottomStampView: BaseStamp,
        isSigned: Boolean,
        isCanceled: Boolean,
        requisite: RequestRequisite?
    ) {
        // Cases: signed only gives a blue top stamp; canceled only gives a red top stamp from the
        // cancelled requisite; both give blue on top and red below; neither hides both.
        if (isSigned) {
            showStampRequisite(topStampView, requisite, R.color.colorBlue)
        }
        if (isCanceled) {
            // When the top slot already holds the signature, the cancellation moves to the bottom
            // slot.
            val stampView = if (isSigned) bottomStampView else topStampView
            showStampRequisite(stampView, stampsData.requisites.cancelled, R.color.colorRed)
        }

        val isLastRequisiteVisible = isSigned && isCanceled
        topStampView.setVisibility(isSigned || isCanceled)
        bottomStampView.setVisibility(isLastRequisiteVisible)
    }

    private fun showStampRequisite(stampView: BaseStamp, requisite: RequestRequisite?, @ColorRes stampColor: Int) {
        // Null requisite fields become empty strings and the date becomes null, so reused stamps
        // lose their old text.
        stampView.caption = requisite?.signedByName ?: ""
        stampView.header = requisite?.contractor?.name ?: ""
        stampView.status = requisite?.title ?: ""
        stampView.color = ResourcesUtils.getColor(stampColor)
        stampView.date = requisite?.signingDate?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) }
    }

    private fun showNewVersionStamp(cargoInfo: CargoInfo?, requisites: RequestRequisites) {
        // A null cargoInfo or hasNextVersion counts as having no next version.
        val hasNextVersion = cargoInfo?.hasNextVersion == true
        binding.nextVersionStampView.visibility = if (hasNextVersion) View.VISIBLE else View.GONE

        // On this early return the hidden stamp keeps whatever text it had before.
        if (hasNextVersion.not()) {
            return
        }

        // The fields are filled from the cancelled requisite. When it is null, they are
        // cleared.
        val signedRequisite = requisites.cancelled
        val date = signedRequisite?.signingDate?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) }

        binding.nextVersionStampView.apply {
            header = signedRequisite?.title ?: ""
            caption = signedRequisite?.signedByName ?: ""
            this.date = date
        }
    }

    private fun setupSecondRowStampsVisibility() {
        // This matches the bottom stamps: the second row is shown only when some side has both a
        // signature and a cancellation.
        val hasSecondRowStamps = (isCarrierSigned && isCarrierCanceled) || (isCustomerSigned && isCustomerCanceled)
        binding.secondRowStampsView.visibility = if (hasSecondRowStamps) View.VISIBLE else View.GONE
    }

    // Aligns all stamps to the height of the tallest one after layout
    private fun setupHeight() {
        val allStamps = listOf(
            binding.topCarrierStampView,
            binding.topCustomerStampView,
            binding.bottomCarrierStampView,
            binding.bottomCustomerStampView,
            binding.nextVersionStampView
        )
        for (stamp in allStamps) {
            // Resetting to WRAP_CONTENT drops the fixed height set by an earlier bind, so the
            // measurement reflects current content.
            stamp.layoutParams = stamp.layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
        }
        // The posted block runs after layout, when height holds measured values.
        binding.root.post {

            // For example, measured heights 120, 90, 90, 0 and 60 give all five stamps a height of
            // 120. GONE stamps measure 0 but still receive the maximum.
            var maxStampHeight = allStamps.first().height
            for (stamp in allStamps.drop(1)) {
                if (maxStampHeight < stamp.height) {
                    maxStampHeight = stamp.height
                }
            }

            for (stamp in allStamps) {
                val layoutParams = stamp.layoutParams
                layoutParams.height = maxStampHeight
                stamp.layoutParams = layoutParams
            }
        }
    }

    private fun isSigned(requisite: RequestRequisite?): Boolean = requisite?.signingDate != null

    /**
     * INVISIBLE, unlike GONE, keeps the stamp's layout space.
     */
    private fun BaseStamp.setVisibility(isVisible: Boolean) {
        visibility = if (isVisible) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }
}
