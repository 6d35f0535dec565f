/*
 * Shows a date row in the subscription cargo list. bind stores the item's DateTime and then writes
 * it as text. The time is moved into the device's default time zone and then formatted with a day,
 * short month name, year, hours and minutes pattern.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargoes_by_subscription

import android.view.LayoutInflater
import android.view.ViewGroup

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthNameYearHoursMinutes
import su.galrivex.cargoes.hansolofranchise.databinding.CargoesBySubscriptionDateItemBinding
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class CargoesBySubscriptionDateViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
): BaseViewHolder(layoutInflater, parent, R.layout.cargoes_by_subscription_date_item) {

    private val binding: CargoesBySubscriptionDateItemBinding = CargoesBySubscriptionDateItemBinding.bind(itemView)

    /**
     * Holds the last bound date, or null when the item data was not a DateTime.
     */
    private var data: DateTime? = null

    fun bind(listItem: ListItem) {
        // This is a safe cast, so data of any other type becomes null instead of throwing, and the
        // text view is then cleared.
        data = listItem.data as? DateTime
        showDate()
    }

    private fun showDate() {
        binding.dateText.text = formatDate(data)
    }

    private fun formatDate(date: DateTime?): String? {
        val zone = DateTimeZone.getDefault()
        // withZone keeps the same instant and changes only the zone used for display. For example,
        // 12:00 UTC shows as 15:00 on a device set to UTC+3. A null date returns null before any
        // formatting.
        val dateTime = date?.withZone(zone) ?: return null
        return JodaFormatPatterns.dayShortMonthNameYearHoursMinutes(dateTime)
    }
}
