/*
 * Turns numbers, money, distances, temperatures, passport fields, durations and file sizes into
 * display strings, mostly with a space as the thousands separator and a comma before the fraction.
 * Everything sits in a stateless singleton. The number-formatting methods build a new
 * DecimalFormat or NumberFormat on each call, so no formatter settings carry over between calls.
 * Localized templates and plurals come from ResourcesUtils. Cost strings typed by the user go
 * through formatDoubleToString, which applies the "ru" locale number format with its grouping
 * separator set to a space.
 */
package su.galrivex.cargoes.hansolofranchise.core.utils

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.fromInputToDoubleOrNull
import su.galrivex.cargoes.hansolofranchise.utils.format
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

object FormatUtils {

    private const val RU_LOCALE_LANGUAGE = "ru"

    private const val RUB_CURRENCY_CODE = "RUB"

    private const val HOURS_IN_DAY = 24
    private const val SECONDS_IN_MINUTE = 60
    private const val MINUTES_IN_HOUR = 60

    private const val METERS_IN_KILOMETER = 1000

    /**
     * Per-kilometer prices below this are treated as absent by pricePerKilometer.
     */
    private const val LOWER_THRESHOLD = 0.1

    private const val DOTS_SEPARATOR = "…"

    /**
     * Fixed plural quantity that numberToTons passes for any tonnage with a positive fractional
     * part.
     */
    private const val QUANTITY_FOR_DECIMAL_NUMBER = 2

    private const val DEFAULT_PRICE_DIGITS = 2

    // Pads the fractional part of an entered cost to two digits after the comma
    fun formatInputCostWithDecimalPart(cost: String?): String {
        if (cost.isNullOrBlank()) return ""
        var result = cost
        // Only the text after the first comma counts as the fraction. For example, "12,5" becomes
        // "12,50", "12," becomes "12,00" and "12" becomes "12,00". A fraction of two or more
        // digits is returned unchanged.
        val decimal = cost.split(",").getOrNull(1)
        val hasDecimal = decimal?.isNotBlank() == true
        val decimalHasJustOneDigit = hasDecimal && decimal?.length == 1
        val lastIsComma = decimal?.isBlank() == true
        if (decimalHasJustOneDigit) {
            result += "0"
        } else if (!hasDecimal) {
            result += if (lastIsComma) "00" else ",00"
        }
        return result
    }

    fun formatDoubleToInputCost(cost: Double?): String {
        if (cost == null) return ""

        // The ru locale writes a comma before any fraction, so a comma appears only for non-whole
        // values. For example, 1500.0 gives "1 500" and then "1 500,00", while 1500.5 stays "1
        // 500,5".
        val result = formatDoubleToString(cost)
        val hasDecimal = result.find { it == ',' }
        return hasDecimal?.let {
            result
        } ?: "$result,00"
    }

    fun formatInputCost(cost: String?): String {
        if (cost.isNullOrBlank()) return ""
        // If fromInputToDoubleOrNull yields a value, only the integer part is regrouped. The
        // user's text after the comma is kept as typed, so partial fractions and trailing zeros
        // survive. For example, "1500,50" gives "1 500,50".
        val doubleValue = cost.fromInputToDoubleOrNull()
        return doubleValue?.let {
            val result = formatDoubleToString(doubleValue)
            val decimal = cost.split(",").getOrNull(1)
            val integer = result.split(",").getOrNull(0)
            if (decimal != null && integer != null) {
                "$integer,$decimal"
            } else {
                result
            }
        } ?: ""
    }

    fun formatNumberWithSpaceThousandSeparator(weight: Double?): String? {
        if (weight == null) return null
        // The pattern has no fraction digits, so the Double is rounded to a whole number with
        // DecimalFormat's default HALF_EVEN mode. For example, 1234567.6 gives "1 234 568".
        val formatter = DecimalFormat("#,###")
        val symbols = formatter.decimalFormatSymbols
        symbols.apply {
            groupingSeparator = ' '
        }
        formatter.decimalFormatSymbols = symbols
        return formatter.format(weight)
    }

    fun formatNumberWithSpaceThousandSeparator(weight: Int?): String? {
        if (weight == null) return null
        // Uses the default locale's pattern and changes only the grouping separator to a space.
        val formatter = DecimalFormat()
        val symbols = formatter.decimalFormatSymbols
        symbols.apply {
            groupingSeparator = ' '
        }
        formatter.decimalFormatSymbols = symbols
        return formatter.format(weight)
    }

    fun formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(number: Number?): String? {
        if (number == null) return null
        // Always prints two fraction digits. A dot decimal separator is then swapped for a comma,
        // so 1234.5 gives "1 234,50".
        val formatter = DecimalFormat("#,##0.00")
        val symbols = formatter.decimalFormatSymbols
        symbols.apply {
            groupingSeparator = ' '
        }
        formatter.decimalFormatSymbols = symbols
        val result = formatter.format(number)
        return result.replace('.', ',')
    }

    fun formatTemperatureRange(minTemperature: Int, maxTemperature: Int?): String {
        val minTemperatureFormatted = getNumberWithSign(minTemperature)
        // A single value is shown when the maximum is missing or equal to the minimum. Otherwise
        // the output is, for example, "-5 … +3". Zero takes the positive subpattern and prints as
        // "+0".
        return if (maxTemperature == null || maxTemperature == minTemperature) {
            minTemperatureFormatted
        } else {
            minTemperatureFormatted + " $DOTS_SEPARATOR " + getNumberWithSign(maxTemperature)
        }
    }

    fun formatTemperatureRange(minTemperature: Double, maxTemperature: Double?): String {
        // One fraction digit with grouping, using the default locale's symbols.
        val minTemperatureFormatted = getNumberWithSign(minTemperature)
        return if (maxTemperature == null || maxTemperature == minTemperature) {
            minTemperatureFormatted
        } else {
            minTemperatureFormatted + " $DOTS_SEPARATOR " + getNumberWithSign(maxTemperature)
        }
    }

    fun formatPassportIssueDateAndIssuer(issueDate: DateTime?, issuer: String?): String? {
        // Returns null only when both parts are missing. A single missing part becomes an empty
        // argument to the template.
        return if (issueDate == null && issuer == null) null
        else {
            ResourcesUtils.getString(
                R.string.passport_issued_format,
                issuer ?: "",
                if (issueDate == null) "" else JodaFormatPatterns.dayMonthYear(issueDate)
            )
        }
    }

    fun formatPassportFullNumber(serial: String?, number: String?): String? {
        val serialEmpty = serial.isNullOrBlank()
        val numberEmpty = number.isNullOrBlank()
        // Whitespace is stripped from the serial and the number is prefixed with the numero sign.
        // For example, ("12 34", "567890") gives "1234 №567890", and a blank serial gives
        // "№567890".
        return when {
            serialEmpty && numberEmpty -> null
            serialEmpty -> "\u2116$number"
            numberEmpty -> buildString {
                for (c in serial!!) {
                    if (!c.isWhitespace()) append(c)
                }
            }
            else -> buildString {
                for (c in serial!!) {
                    if (!c.isWhitespace()) append(c)
                }
            } + " \u2116$number"
        }
    }

    fun secondsToFormattedRemainingTime(seconds: Long): String {
        // Hours are taken modulo 24, so whole days are dropped, and only the largest nonzero unit
        // is shown. For example, 3725 s gives the hours template with 1, 86400 s gives "", and
        // negative input also gives "".
        val hours = (seconds / SECONDS_IN_MINUTE / MINUTES_IN_HOUR) % HOURS_IN_DAY
        val minutes = seconds / SECONDS_IN_MINUTE % MINUTES_IN_HOUR
        val secRemaining = seconds % SECONDS_IN_MINUTE
        return when {
            hours > 0 -> ResourcesUtils.getString(R.string.hours_short, hours)
            minutes > 0 -> ResourcesUtils.getString(R.string.minutes_short, minutes)
            secRemaining > 0 -> ResourcesUtils.getString(R.string.seconds_short, secRemaining)
            else -> ""
        }
    }

    fun formatPrice(price: Double?): String? {
        if (price == null) return null
        val formatter = getCurrencyFormatter()
        return formatter.format(price)
    }

    fun formatPrice(price: Int?): String? {
        if (price == null) return null
        // Uses the "ru" locale currency format with the RUB currency.
        val formatter = getCurrencyFormatter()
        // Drops kopecks from the output.
        formatter.maximumFractionDigits = 0
        return formatter.format(price)
    }

    fun formatPricePerKm(price: Double?): String? {
        // A null price makes formatPrice return null, which becomes an empty string here, so this
        // method returns null instead of filling the template.
        val text = formatPrice(price).orEmpty()
        if (text.isEmpty()) return null
        return ResourcesUtils.getString(R.string.price_per_km, text)
    }

    fun formatPricePerKmWithVat(price: Double?): String? {
        val text = formatPrice(price).orEmpty()
        if (text.isEmpty()) return null
        return ResourcesUtils.getString(R.string.price_per_km_with_vat, text)
    }

    fun formatPriceWithCurrency(price: Double?, currency: String): String? {
        // With no currency text, falls back to ruble formatting. Otherwise the price goes to
        // format with two digits, and the currency text is appended after a space.
        if (currency.isEmpty()) return formatPrice(price)
        if (price == null) return null
        val digitsString = format(price, DEFAULT_PRICE_DIGITS)
        return if (digitsString == null) null else "$digitsString $currency"
    }

    fun formatPriceWithoutFractionDigit(price: Double?): String? {
        if (price == null) return null
        val formatter = getCurrencyFormatter()
        formatter.maximumFractionDigits = 0
        return formatter.format(price)
    }

    fun formatPriceWithOneFractionDigit(price: Double?): String? {
        if (price == null) return null
        val formatter = getCurrencyFormatter()
        formatter.maximumFractionDigits = 1
        return formatter.format(price)
    }

    fun metersToKilometers(meters: Double?): String? {
        // A distance of zero is treated as absent. The "#" pattern has no grouping, and up to two
        // fraction digits are rounded HALF_UP, so 1234 m gives 1.23 km.
        if (meters == null || meters == 0.0) return null
        val kilometers = (meters / METERS_IN_KILOMETER)
        val formatter = DecimalFormat("#").apply {
            roundingMode = RoundingMode.HALF_UP
            maximumFractionDigits = 2
        }
        return formatter.format(kilometers)
    }

    fun metersToKilometersWithRounding(metersArg: Double?): Int? {
        val meters = metersArg ?: return null
        val kilometers = (meters / METERS_IN_KILOMETER)
        // Rounds half up to whole kilometers without grouping, so toInt can parse the text. For
        // example, 1499 m gives 1 and 1500 m gives 2. Unlike metersToKilometers, zero gives 0
        // here.
        val formatter = DecimalFormat("#").apply {
            roundingMode = RoundingMode.HALF_UP
            maximumFractionDigits = 0
        }
        val result = formatter.format(kilometers)
        return result.toInt()
    }

    fun pricePerKilometer(mileageMeters: Double?, totalPrice: Double?): Double? {
        return if (mileageMeters != null && mileageMeters > 0 && totalPrice != null) {
            // Divides by kilometers, not meters. For example, 4.0 over 50000 m is 0.08 per km,
            // which is below LOWER_THRESHOLD and returns null.
            val price = totalPrice / (mileageMeters / METERS_IN_KILOMETER)
            if (price >= LOWER_THRESHOLD) price
            else null
        } else null
    }

    fun numberToTons(number: Double?): String? {
        if (number == null) return null
        val endingNumber: Number
        val numberString: String
        // A positive fraction selects the fixed plural quantity and a comma decimal, so 2.5 gives
        // quantity 2 and "2,5". Otherwise the value is truncated, so 3.0 gives 3 and "3".
        if (number % 1 > 0) {
            endingNumber = QUANTITY_FOR_DECIMAL_NUMBER
            numberString = number.toString().replace(".", ",")
        } else {
            endingNumber = number.toInt()
            numberString = number.toInt().toString()
        }
        return ResourcesUtils.getQuantityString(R.plurals.tons, endingNumber, numberString)
    }

    fun formatRefuelVolume(volume: Float?): String? {
        if (volume == null) return null
        // Rounds HALF_UP to at most two fraction digits. Any comma in the output is then turned
        // into a dot before the liters template is filled.
        val formatter = DecimalFormat().apply {
            roundingMode = RoundingMode.HALF_UP
            maximumFractionDigits = 2
        }
        val result = formatter.format(volume)
        return ResourcesUtils.getString(R.string.liters, result.replace(',', '.'))
    }

    private fun getNumberWithSign(number: Int): String {
        // Explicit positive and negative subpatterns force a leading sign. For example, 3 gives
        // "+3".
        return DecimalFormat("+#;-#").format(number)
    }

    private fun getNumberWithSign(number: Double): String {
        return DecimalFormat("+#,##0.0;-#,##0.0").format(number)
    }

    private fun getCurrencyFormatter(): NumberFormat {
        val formatter = NumberFormat.getCurrencyInstance(Locale(RU_LOCALE_LANGUAGE))
        formatter.currency = Currency.getInstance(RUB_CURRENCY_CODE)
        return formatter
    }

    private fun formatDoubleToString(cost: Double?): String {
        // The cast reaches the symbols. The ru instance allows up to three fraction digits, so
        // 1234.5678 gives "1 234,568".
        val formatter = NumberFormat.getInstance(Locale(RU_LOCALE_LANGUAGE)) as DecimalFormat
        val symbols = formatter.decimalFormatSymbols
        symbols.groupingSeparator = ' '
        formatter.decimalFormatSymbols = symbols
        return formatter.format(cost)
    }

    fun formatDoubleToStringWithoutGrouping(cost: Double?): String? {
        if (cost == null) return null
        // Always prints two fraction digits with a comma and no grouping, so 1234.5 gives
        // "1234,50".
        val formatter = DecimalFormat("##0.00")
        formatter.maximumFractionDigits = 2
        val symbols = formatter.decimalFormatSymbols
        symbols.decimalSeparator = ','
        formatter.decimalFormatSymbols = symbols
        return formatter.format(cost)
    }

    fun readableFileSize(size: Long?): String {
        if (size == null) return "0"
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // digitGroups is the whole power of 1024 below the size. For example, 1536 gives log ≈
        // 1.06, so 1, and the result is "1.5 KB".
        val digitGroups = (log10(size.toDouble()) / Math.log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(size / 1024.0.pow(digitGroups)) + " " + units[digitGroups]
    }

    fun formatRatingPoints(rating: Double?): String? {
        if (rating == null) return null
        // One fraction digit with default HALF_EVEN rounding, so 4.25 gives "4,2".
        val formatter = DecimalFormat("##0.0")
        formatter.maximumFractionDigits = 1
        val symbols = formatter.decimalFormatSymbols
        symbols.decimalSeparator = ','
        formatter.decimalFormatSymbols = symbols
        return formatter.format(rating)
    }

    fun readableFileSize(size: Int?): String {
        // A null size passes through as null, so the Long overload returns "0".
        return readableFileSize(size?.toLong())
    }
}
