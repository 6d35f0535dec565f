/*
 * Countries for vehicle registration plates, each giving a title, a flag icon, a placeholder hint
 * and an input mask for truck or trailer plates. Belarus and Kazakhstan choose their mask from the
 * text typed so far, so the result can change as the input grows. Another has neither hint nor
 * mask.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

import androidx.annotation.DrawableRes
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Titles are read from string resources through ResourcesUtils once, when the enum class is
 * initialised, and are not re-read afterwards.
 */
enum class RegionRegistrationNumber(
    val title: String,
    @DrawableRes val iconRes: Int,
) {

    Russia(
        title = ResourcesUtils.getString(R.string.label_russia),
        iconRes = R.drawable.img_rus_flag,
    ) {
        override fun getHint(forTruck: Boolean): String = if (forTruck) HINT_NUMBER_TRUCK_RUSSIA else HINT_NUMBER_TRAILER_RUSSIA

        // Russia ignores the input; its mask depends only on truck versus trailer.
        override fun getMask(input: String, forTruck: Boolean): String  =
            if (forTruck) MASK_NUMBER_TRUCK_RUSSIA else MASK_NUMBER_TRAILER_RUSSIA
    },

    Belarus(
        title = ResourcesUtils.getString(R.string.label_belarus),
        iconRes = R.drawable.img_belarus_flag,
    ) {
        override fun getHint(forTruck: Boolean): String =
            if (forTruck) HINT_NUMBER_TRUCK_BELARUS else HINT_NUMBER_TRAILER_BELARUS

        override fun getMask(input: String, forTruck: Boolean): String {
            // A leading digit selects the alternative trailer mask; empty input counts as no
            // digit.
            val isDigit = input.firstOrNull()?.isDigit() ?: false
            // A dash at index 2, as in the hint layout AA-1 0000, marks the second truck layout;
            // input shorter than three characters never matches.
            val validation = input.getOrNull(2) == CHAR_DASH

            // Truck checks come first, so isDigit only affects trailers. A truck input with a dash
            // at index 2 gets XXXX XXXX. An empty trailer input gets X XXXX XXX.
            return when {
                forTruck && validation -> MASK_NUMBER_TRUCK_BELARUS_V2
                forTruck -> MASK_NUMBER_TRUCK_BELARUS
                isDigit -> MASK_NUMBER_TRAILER_BELARUS_V2
                else -> MASK_NUMBER_TRAILER_BELARUS
            }
        }
    },

    Kazakhstan(
        title = ResourcesUtils.getString(R.string.label_kazakhstan),
        iconRes = R.drawable.img_kz_flag,
    ) {
        override fun getHint(forTruck: Boolean): String? =
            if (forTruck) HINT_NUMBER_TRUCK_KAZAKHSTAN else HINT_NUMBER_TRAILER_KAZAKHSTAN

        override fun getMask(input: String, forTruck: Boolean): String {
            // Only a truck with a letter at index 5 gets XXX XXX XX; shorter input, a non-letter
            // there, or any trailer gets MASK_NUMBER_TRUCK_KAZAKHSTAN_V2.
            val validationTruck = input.getOrNull(5)?.isLetter() ?: false

            return when {
                forTruck && validationTruck -> MASK_NUMBER_TRUCK_KAZAKHSTAN
                else -> MASK_NUMBER_TRUCK_KAZAKHSTAN_V2
            }
        }
    },

    Another(
        title = ResourcesUtils.getString(R.string.label_another),
        iconRes = R.drawable.img_another_flags,
    ) {
        // Both methods return null for Another, which is why the abstract signatures are nullable.
        override fun getHint(forTruck: Boolean): String? = null

        override fun getMask(input: String, forTruck: Boolean): String? = null
    }
    ;

    /**
     * input is the text entered so far; only Belarus and Kazakhstan inspect it.
     */
    abstract fun getMask(input: String, forTruck: Boolean): String?
    abstract fun getHint(forTruck: Boolean): String?

    companion object {
        // Unlike most lookups here, a null or unknown name yields Another instead of null.
        fun getCountryByName(name: String?): RegionRegistrationNumber {
            return RegionRegistrationNumber.entries.firstOrNull { it.name == name } ?: Another
        }

        private const val CHAR_DASH = '-'

        private const val MASK_NUMBER_TRUCK_RUSSIA = "X XXX XX XXX"
        private const val MASK_NUMBER_TRUCK_BELARUS = "XX XXXXXX"
        private const val MASK_NUMBER_TRUCK_BELARUS_V2 = "XXXX XXXX"
        private const val MASK_NUMBER_TRUCK_KAZAKHSTAN = "XXX XXX XX"
        private const val MASK_NUMBER_TRUCK_KAZAKHSTAN_V2 = "XXX XX XX"
        private const val MASK_NUMBER_TRAILER_RUSSIA = "XX XXXX XXX"
        private const val MASK_NUMBER_TRAILER_BELARUS = "X XXXX XXX"
        private const val MASK_NUMBER_TRAILER_BELARUS_V2 = "XXXX XXXX"
        private const val MASK_NUMBER_TRAILER_KAZAKHSTAN = "XXX XX XX"

        // Hint strings are returned as they are; a slash separates two layouts, as with the
        // Belarus and Kazakhstan trucks that choose between two masks.
        private const val HINT_NUMBER_TRUCK_RUSSIA = "A 000 AA 000"
        private const val HINT_NUMBER_TRUCK_BELARUS = "AA 0000-1 / AA-1 0000"
        private const val HINT_NUMBER_TRUCK_KAZAKHSTAN = "000 AA 01 / 000 AAA 01"
        private const val HINT_NUMBER_TRAILER_RUSSIA = "AA 0000 000"
        private const val HINT_NUMBER_TRAILER_BELARUS = "0000 AA-1 / A 0000 A-1"
        private const val HINT_NUMBER_TRAILER_KAZAKHSTAN = "AAA 00 00"
    }
}
