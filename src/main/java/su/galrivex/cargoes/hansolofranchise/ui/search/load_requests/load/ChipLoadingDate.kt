package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Labels and dates are set once, when the enum is first used, and stay fixed for the life of the
 * process after that.
 */
enum class ChipLoadingDate(
    val label: String,
    val date: DateTime
) {
    Today(ResourcesUtils.getString(R.string.today), DateTime.now()),
    Tomorrow(ResourcesUtils.getString(R.string.tomorrow), DateTime.now().plusDays(1)),
    AfterTomorrow(ResourcesUtils.getString(R.string.after_tomorrow), DateTime.now().plusDays(2));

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
