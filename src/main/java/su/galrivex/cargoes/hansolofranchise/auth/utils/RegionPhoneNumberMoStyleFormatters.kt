package su.galrivex.cargoes.hansolofranchise.auth.utils

import su.galrivex.cargoes.hansolofranchise.core.enums.Region

/**
 * Phone rules of [Region.Russian]: up to 10 digits after the country code; a pasted leading 7 or 8
 * of an 11-digit number is dropped.
 */
class RussianPhoneNumberMoStyleFormatter : PhoneNumberMoStyleFormatter() {
    override fun isValid(digits: String): Boolean = digits.length <= 10

    override fun formatDigits(digits: String): String = digits.applyMask(Region.Russian.mask)

    override fun clearDigits(digits: String): String =
        if (digits.length == 11 && (digits[0] == '7' || digits[0] == '8')) digits.drop(1) else digits
}

/**
 * Phone rules of [Region.Belarus]: up to 9 digits after the country code; a pasted leading 375 of a
 * 12-digit number is dropped.
 */
class BelarusPhoneNumberMoStyleFormatter : PhoneNumberMoStyleFormatter() {
    override fun isValid(digits: String): Boolean = digits.length <= 9

    override fun formatDigits(digits: String): String = digits.applyMask(Region.Belarus.mask)

    override fun clearDigits(digits: String): String =
        if (digits.length == 12 && digits.startsWith("375")) digits.drop(3) else digits
}

/**
 * Puts the digits into the mask's X slots and ends after the last digit: "91234" with
 * "(XXX) XXX-XX-XX" gives "(912) 34".
 */
private fun String.applyMask(mask: String): String {
    val result = StringBuilder()
    var index = 0
    for (char in mask) {
        if (index == length) break
        result.append(if (char == 'X') this[index++] else char)
    }
    return result.toString()
}
