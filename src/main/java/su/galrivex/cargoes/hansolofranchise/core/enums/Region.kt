/*
 * Phone regions, each with a dialling code, an input mask, a title, a flag icon and a regex for a
 * full digit string. fromNumberPhone picks a region from a number's prefix. parsePhoneNumberIfNeed
 * trims typed or pasted input to the national digits the region's mask can hold.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

import androidx.annotation.DrawableRes
import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.toOnlyDigits

enum class Region(
    val code: String,
    val mask: String,
    val title: String,
    @DrawableRes val iconRes: Int,
) {
    Russian(
        code = "+7",
        mask = "(XXX) XXX-XX-XX",
        title = "Россия",
        iconRes = R.drawable.img_rus_flag,
    ) {
        override val regexLine: String get() = "^([78])(\\d{10})$"
    },

    Belarus(
        code = "+375",
        mask = "(XX) XXX-XX-XX",
        title = "Беларусь",
        iconRes = R.drawable.img_belarus_flag,
    ) {
        override val regexLine: String get() = "^(375)(\\d{9})$"
    },
    ;

    /**
     * Matches a whole digit string of prefix plus national number; group 2 is the national part
     * that parsePhoneNumberIfNeed keeps.
     */
    abstract val regexLine: String

    companion object {
        /**
         * The raw number is tested, so it must start with the digits of Belarus's code; null and
         * every other prefix give Russian.
         */
        fun fromNumberPhone(number: String?): Region = when {
            number?.startsWith(Belarus.code.toOnlyDigits()) == true -> Belarus
            else -> Russian
        }

        fun parsePhoneNumberIfNeed(oldValue: String?, newValue: String, region: Region): String {
            val regex = region.regexLine.toRegex()
            val newValueDigits = newValue.toOnlyDigits()
            val oldValueLength = oldValue?.length ?: 0
            // Counts the X slots in the mask: 10 for Russian, 9 for Belarus.
            val newValueLength = region.mask.count { it == 'X' }

            // The prefix is stripped only while the old value is shorter than the capacity. For
            // example, 71234567890 entered into an empty Russian field becomes 1234567890.
            val modifiedValueDigits = when {
                regex.matches(newValueDigits) && oldValueLength < newValueLength -> newValueDigits
                    .replace(regex, "$2")
                else -> newValueDigits
            }

            // Longer input is cut to capacity. If the old value already had 10 characters,
            // 71234567890 stays unstripped and becomes 7123456789.
            return modifiedValueDigits.take(newValueLength)
        }
    }
}
