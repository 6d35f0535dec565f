/*
 * Shows the header of one transportation request history event. bind casts the item's data to the
 * event and fills the author, formatted date and status texts from it, each on its own.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.history

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestHistoryEvent
import su.galrivex.cargoes.hansolofranchise.databinding.HistoryEventHeaderItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class HistoryEventHeaderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.history_event_header_item) {

    private val binding = HistoryEventHeaderItemBinding.bind(itemView)

    fun bind(listItem: ListItem) {
        val historyEvent = listItem.data as TransportationRequestHistoryEvent

        showAuthor(historyEvent)
        showDate(historyEvent)
        showStatus(historyEvent)
    }

    private fun showAuthor(historyEvent: TransportationRequestHistoryEvent) {
        binding.authorText.text = historyEvent.author
    }

    private fun showDate(historyEvent: TransportationRequestHistoryEvent) {
        // A null date is not formatted, so the text view gets null and shows nothing. Otherwise
        // the date goes through JodaFormatPatterns.dayShortMonthNameYearHoursMinutesWithoutDot.
        val formattedDate = historyEvent.date?.let {
            JodaFormatPatterns.dayShortMonthNameYearHoursMinutesWithoutDot(it)
        }

        binding.dateText.text = formattedDate
    }

    private fun showStatus(historyEvent: TransportationRequestHistoryEvent) {
        // A null status or displayName leaves the status text empty.
        binding.statusText.text = historyEvent.status?.displayName
    }
}
