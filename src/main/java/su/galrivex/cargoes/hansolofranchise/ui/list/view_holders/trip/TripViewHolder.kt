/*
 * Fills a trip card straight from a Trip: the number, the status label colours, the loading and
 * unloading dates and cities, and the intermediate-point count. A tap on the card is forwarded to
 * the listener, and no state is kept between binds.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.trip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.entities.Trip
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.TripItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTripStatusColorResource
import su.galrivex.cargoes.hansolofranchise.utils.extensions.toTripStatusTextColorResource

/**
 * One trip card: number, status, loading and unloading rows and the count of intermediate route
 * points.
 */
class TripViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.trip_item) {

    private companion object {
        /**
         * The loading and unloading points, which the intermediate count leaves out.
         */
        const val EDGE_NODES_COUNT = 2
    }

    private val binding = TripItemBinding.bind(itemView)

    /**
     * Takes the Trip itself rather than a ListItem, so no cast is involved.
     */
    fun bind(trip: Trip, listener: TripViewHolderListener) {
        with(binding) {
            number.text = trip.number
            // A null status leaves the label empty.
            labelText.text = trip.status?.displayName.orEmpty()
            labelText.setTextColor(ResourcesUtils.getColor(trip.status.toTripStatusTextColorResource()))
            labelView.setCardBackgroundColor(ResourcesUtils.getColor(trip.status.toTripStatusColorResource()))
            // A null date yields null text, which clears the field.
            loadingDateText.text = formatDate(trip.loadingDate)
            unloadingDateText.text = formatDate(trip.unloadingDate)
            loadingCityText.text = trip.loadingCity
            unloadingCityText.text = trip.unloadingCity
            // Loading and unloading are not counted: 5 nodes give "3", 2 or fewer hide the count.
            val operationsCount = (trip.routeNodesCount ?: EDGE_NODES_COUNT) - EDGE_NODES_COUNT
            operationsCountText.text = operationsCount.toString()
            operationsCountText.isVisible = operationsCount > 0
            // The lambda captures this bind's trip and listener.
            root.setOnClickListener { listener.onTripClicked(trip) }
        }
    }

    /**
     * A null-safe wrapper, needed because trip dates may be null.
     */
    private fun formatDate(date: DateTime?): String? {
        return date?.let { JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(it) }
    }

    interface TripViewHolderListener {
        fun onTripClicked(trip: Trip)
    }
}
