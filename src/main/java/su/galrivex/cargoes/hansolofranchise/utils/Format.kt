package su.galrivex.cargoes.hansolofranchise.utils

/**
 * Phone display and digits-only forms. A Russian number (11 digits starting with 7) shows as
 * "+7 900 123-45-67", a Belarus one (12 digits starting with 375) as "+375 29 123-45-67"; any
 * other input is returned as it is.
 */
object Format {

    fun phoneBeauty(phone: String): String {
        val digits = russianPhoneDigitsOnly(phone)
        return when {
            digits.length == 11 && digits.startsWith("7") ->
                "+7 ${digits.substring(1, 4)} ${digits.substring(4, 7)}-${digits.substring(7, 9)}-${digits.substring(9)}"
            digits.length == 12 && digits.startsWith("375") ->
                "+375 ${digits.substring(3, 5)} ${digits.substring(5, 8)}-${digits.substring(8, 10)}-${digits.substring(10)}"
            else -> phone
        }
    }

    @JvmName("phoneBeautyOf")
    fun String.phoneBeauty(): String = phoneBeauty(this)

    fun russianPhoneDigitsOnly(phone: String): String = phone.filter(Char::isDigit)

    @JvmName("russianPhoneDigitsOnlyOf")
    fun String.russianPhoneDigitsOnly(): String = russianPhoneDigitsOnly(this)
}
