/*
 * Turns an auth verify error into an optional user-facing message chosen by its code. For the
 * long-block code, the remaining seconds become milliseconds. These are split into hours, minutes
 * and seconds and rendered with count-matched noun forms. The result is inserted into a string
 * resource.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import java.util.Date

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

data class AuthVerifyErrorDto(
    val message: String,
    val code: String,
    val nextResendAfterSeconds: Long?,
) {
    data class TimePart(
        val hours: Long,
        val minutes: Long,
        val seconds: Long,
    )

    /**
     * Returns null for the short-block code and for any unlisted code, so callers must handle a
     * missing message.
     */
    fun toErrorMessageOrNull(): String? {
        return when (code) {
            "ConfirmationCodeBlocked" -> null
            "ConfirmationCodeLongBlocked" -> createConfirmationCodeLongBlockedErrorMessage()
            "InvalidPhoneNumber" -> ResourcesUtils.getString(R.string.error_invalid_phone_number)
            "PhoneNumberNotFound" -> ResourcesUtils.getString(R.string.error_phone_number_not_found)
            else -> null
        }
    }

    private fun createConfirmationCodeLongBlockedErrorMessage(): String? {
        // Converts to milliseconds because createPhoneNumberBlockedErrorMessage splits
        // milliseconds; null stays null and selects the generic blocked text.
        val time = nextResendAfterSeconds?.times(1000L)
        return createPhoneNumberBlockedErrorMessage(time)
    }

    @Deprecated(message = "Use yoda instead this long bicycle")
    private fun toConfirmationCodeLongBlockedErrorMessageOrNull(date: Date?): String? {
        // A past date gives a negative difference, which toTimePart turns into zeros, so the
        // result is null.
        val diffTime = date?.let { it.time - Date().time }
        return createPhoneNumberBlockedErrorMessage(diffTime)
    }

    private fun createPhoneNumberBlockedErrorMessage(timeInMilliseconds: Long?): String? {
        val validateTime = timeInMilliseconds ?: return ResourcesUtils.getString(R.string.error_phone_number_blocked)
        val (hours, minutes, seconds) = validateTime.toTimePart()
        var duration: String? = hours.withEnding("час", "часа", "часов")
        val minutesString = minutes.withEnding("минуту", "минуты", "минут")
        val secondsString = seconds.withEnding("секунду", "секунды", "секунд")
        // At most two units appear: 3725 s gives 1 h 2 min 5 s, rendered as "1 час 2 минуты";
        // hours with zero minutes show hours alone.
        if (hours > 0 && minutes > 0)
            duration += " $minutesString"
        else if (hours <= 0)
            duration = when {
                minutes > 0 -> minutesString
                seconds > 0 -> secondsString
                else -> null
            }
        // All-zero parts, such as 0 seconds, leave duration null, so no message is returned.
        return if (duration != null)
            ResourcesUtils.getString(R.string.error_phone_number_blocked_for_duration, duration)
        else null
    }

    @Deprecated("use plurals")
    fun Long.withEnding(oneEnding: String, fourEnding: String, fiveEnding: String): String {
        return when {
            // Remainders 11–19 by 100 are checked first, so 12 takes the fifth form, while 22
            // takes the second and 21 the first.
            this % 100 in 11L..19L -> "$this $fiveEnding"
            this % 10 == 1L -> "$this $oneEnding"
            this % 10 in 2L..4L -> "$this $fourEnding"
            else -> "$this $fiveEnding"
        }
    }
}
