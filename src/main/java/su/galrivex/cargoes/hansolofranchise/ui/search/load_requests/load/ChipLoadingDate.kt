package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Labels are set once, when the enum is first used, and stay fixed for the life of the process
 * after that. Dates are computed from the current time on each read.
 */
enum class ChipLoadingDate(
    val label: String,
    private val daysFromToday: Int
) {
    Today(ResourcesUtils.getString(R.string.today), 0),
    Tomorrow(ResourcesUtils.getString(R.string.tomorrow), 1),
    AfterTomorrow(ResourcesUtils.getString(R.string.after_tomorrow), 2);

    val date: DateTime get() = DateTime.now().plusDays(daysFromToday)

    companion object {
        fun findDate(date: DateTime?): ChipLoadingDate? {
            if (date == null) return null

            for (chipDate in ChipLoadingDate.entries) {
                // Only the calendar day counts, not the time of day. A null date or a day outside
                // the three returns null.
                val day = (chipDate.date.dayOfMonth() == date.dayOfMonth())
                val month = (chipDate.date.monthOfYear() == date.monthOfYear())
                val year = (chipDate.date.year() == date.year())

                if (day && month && year) return chipDate
            }

            return null
        }
    }
}
