/*
 * Turns a login error code from the server into a message for the user, or null when that code
 * gets no message. For an invalid code with a known number of attempts left, it builds the message
 * from the count and word forms picked by the ending rules below.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

data class AuthLoginErrorDto(
    val message: String,
    val code: String,
    val verifyAttemptsLeft: Int?
) {
    /**
     * The expired or nonexistent code and the too-many-attempts codes share one message; the
     * invalid-phone code, the phone-not-found code and any unlisted code give null.
     */
    fun toErrorMessageOrNull(): String? {
        val codeNotValidMessage = ResourcesUtils.getString(R.string.error_code_not_valid_request_new_code)
        return when (code) {

            "ConfirmationCodeExpiredOrNotExists" -> codeNotValidMessage
            "ConfirmationCodeVerifyAttemptsExceeded" -> codeNotValidMessage
            "InvalidPhoneNumber" -> null

            "InvalidConfirmationCode" -> verifyAttemptsLeft.toInvalidConfirmationCodeErrorMessageOrNull()

            "UnknownConfirmationCode" -> ResourcesUtils.getString(R.string.error_unknown_code)
            "PhoneNumberNotFound" -> null

            else -> null
        }
    }

    @Deprecated("use plurals")
    fun Int?.toInvalidConfirmationCodeErrorMessageOrNull(): String =
        if (this == null) {
            ResourcesUtils.getString(R.string.error_invalid_code)
        } else {
            // Both arguments are formatted into one string resource: the first is only a word
            // form, the second is the count followed by its word form.
            ResourcesUtils.getString(
                R.string.error_invalid_code_remains_attempts,
                ending("Осталась", "Осталось", "Осталось"),
                withEnding("попытка", "попытки", "попыток")
            )
        }

    @Deprecated("use plurals")
    fun Int.ending(
        oneEnding: String,
        fourEnding: String,
        fiveEnding: String
    ): String {
        fun fiveForm():String =fiveEnding
        val strCount = this
        // Uses the last two digits so that large counts follow the same rule: 112 gives 12, and
        // 104 gives 4.
        val lastTwoDigits = strCount % 100

        // The 11 to 19 range always takes the third form: 11 gives fiveEnding even though it ends
        // in 1.
        if (lastTwoDigits in 11..19) return fiveForm()

        // Otherwise the last digit decides: 21 gives oneEnding, 3 gives fourEnding, and 25 or 0
        // give fiveEnding; a negative count leaves a negative remainder and also falls to
        // fiveEnding.
        return when (lastTwoDigits % 10) {
            1 -> oneEnding
            in 2..4 -> fourEnding
            else -> fiveForm()
        }
    }

    @Deprecated("use plurals")
    fun Int.withEnding(
        oneEnding: String,
        fourEnding: String,
        fiveEnding: String
    ): String = "$this ${ending(oneEnding, fourEnding, fiveEnding)}"
}
