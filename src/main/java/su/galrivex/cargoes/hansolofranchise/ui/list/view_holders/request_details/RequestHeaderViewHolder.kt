/*
 * Fills the header card of a request-details screen from RequestDetailsHeaderData: number,
 * contract line, creation date, status chip, rating and an obligatory-order mark. bind casts the
 * item data, caches it and its cargoInfo, wraps the rating bar in a fresh ReviewRatingView with
 * the given listener, then runs the show steps, which read those fields. Lines whose source value
 * is null are hidden rather than cleared. Status colors depend on the request type.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.request_details

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible

import kotlin.collections.joinToString
import kotlin.collections.listOfNotNull

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDots
import su.galrivex.cargoes.hansolofranchise.databinding.RequestHeaderItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.request_details.RequestDetailsHeaderData
import su.galrivex.cargoes.hansolofranchise.ui.views.ReviewRatingView
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTransportationStatusColorResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTransportationStatusTextColorResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTripStatusColorResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTripStatusTextColorResource

class RequestHeaderViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    BaseViewHolder(layoutInflater, parent, R.layout.request_header_item) {

    private lateinit var cargoInfo: CargoInfo
    private lateinit var data: RequestDetailsHeaderData
    private var reviewRatingView: ReviewRatingView? = null

    private val binding = RequestHeaderItemBinding.bind(itemView)

    fun bind(
        listItem: ListItem,
        listener: ReviewRatingView.OnRatingClickListener?
    ) {
        data = listItem.data as RequestDetailsHeaderData
        cargoInfo = data.cargoInfo
        // A new wrapper is built on every bind, so the listener passed this time replaces the
        // previous one.
        reviewRatingView = ReviewRatingView(binding.ratingBar, listener)

        showNumber()
        showContract()
        showCreationDate()
        showStatus()
        showRating()
        showIsObligatory()
    }

    private fun showRating() {
        // With no review or no criterion the bar gets 0 points, while the review itself, possibly
        // null, is still passed on.
        val reviewRating = data.review?.criterion?.points ?: 0
        reviewRatingView?.showReviewRating(data.cargoId, reviewRating, data.review)
    }

    private fun showNumber() {
        val number = ResourcesUtils.getString(R.string.title_application_with_arguments, cargoInfo.number)

        binding.numberText.text = number
    }

    private fun showContract() {
        val contractor = cargoInfo.contractor

        // Visibility is set before the early return, so a null contractor hides the line even
        // though its old text stays in the view.
        binding.contractText.isVisible = contractor != null

        contractor ?: return
        val number = contractor.number
        // The date stays null when the signing date is missing, and an empty string is passed to
        // the string in its place.
        val date = contractor.signingDate?.let { JodaFormatPatterns.dayMonthYear(it) }.orEmpty()

        val contractText = ResourcesUtils.getString(R.string.description_transportation_contract_from_date, number, date)
        binding.contractText.text = contractText
    }

    private fun showCreationDate() {
        val creationDate = cargoInfo.createdAt?.let {
            JodaFormatPatterns.dayMonthYearHoursMinutes(it)
        }

        // creationDate is null only when createdAt is null; that case hides the line and skips the
        // text update.
        binding.dateText.isVisible = creationDate != null

        creationDate ?: return
        val creationDateText = ResourcesUtils.getString(R.string.description_transportation_date_from, creationDate)

        binding.dateText.text = creationDateText
    }

    private fun showIsObligatory() {
        // Comparing with true treats a null flag as not obligatory.
        binding.isObligatory.isVisible = cargoInfo.isObligatoryOrderPlacement == true
    }

    private fun showStatus() {
        val status = cargoInfo.status
        binding.statusView.isVisible = status != null

        status ?: return

        // Transportation requests take their colors from the transportation mapping, and every
        // other request type uses the trip mapping. Each pair holds the text color resource first
        // and the background color resource second.
        val (textColorRes, backgroundColorRes) = when (data.requestType) {
              RequestType.TRANSPORTATION
            -> status.toTransportationStatusTextColorResource() to status.toTransportationStatusColorResource()
            else -> status.toTripStatusTextColorResource() to status.toTripStatusColorResource()
        }

        val statusTextColor = ResourcesUtils.getColor(textColorRes)
        val statusBackgroundColor = ResourcesUtils.getColor(backgroundColorRes)

        binding.statusText.setTextColor(statusTextColor)
        binding.statusView.setCardBackgroundColor(statusBackgroundColor)

        binding.statusText.text = generateFormattedStatusLabel(cargoInfo)
    }

    private fun generateFormattedStatusLabel(cargoInfo: CargoInfo): String {
        val status = cargoInfo.status?.name
        // Only statuses whose name is exactly "PaymentTo" or "Paid" get a payment date appended.
        val isPaymentStatus = status == "PaymentTo" || status == "Paid"
        val statusName = cargoInfo.status?.displayName.orEmpty()
        val paymentDate = cargoInfo.paymentTo

        return if (isPaymentStatus) {
            // listOfNotNull drops a null formatted date and leaves just the name. Otherwise the
            // two parts are joined with one space, so name "Paid" and formatted date "d" give
            // "Paid d". An empty display name still leaves a leading space before the date.
            listOfNotNull(statusName, JodaFormatPatterns.dayShortMonthYearWithDots(paymentDate))
                .joinToString(" ")
        } else {
            statusName
        }
    }
}
