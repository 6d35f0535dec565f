/*
 * Checks vehicle registration numbers against formats chosen by the constructor's region and
 * forTruck flag. matches is a lenient check: for Russia, Belarus and Kazakhstan it accepts the
 * empty string and any valid prefix of a number, dispatching first by region and then by forTruck
 * to a private matcher that picks a regex by input length. isNumberValid requires the complete
 * form, taking one of the full patterns in the companion object. The Another region uses the same
 * loose rule in both paths: up to 12 characters, each an uppercase Latin letter or a digit.
 */
package su.galrivex.cargoes.hansolofranchise.core.utils

import su.galrivex.cargoes.hansolofranchise.core.enums.RegionRegistrationNumber

/**
 * Matching vehicles registration numbers by different regions.
 *
 * @property region Vehicle is owned by [RegionRegistrationNumber]
 * @property forTruck True to match truck registration numbers, false to match trailer ones
 */
class RegistrationNumberMatcher(
    private val region: RegionRegistrationNumber,
    private val forTruck: Boolean
) {

    /**
     * Each region matcher returns true for an empty string and for any partial input that could
     * still grow into a full number, so a true result here does not mean the number is complete.
     */
    fun matches(input: String): Boolean = when (region) {
        RegionRegistrationNumber.Russia -> matchesNumberByRussia(input)
        RegionRegistrationNumber.Belarus -> matchesNumberByBelarus(input)
        RegionRegistrationNumber.Kazakhstan -> matchesNumberByKazakhstan(input)
        RegionRegistrationNumber.Another -> matchesNumberByAnother(input)
    }

    /**
     * Unlike matches, an empty value is rejected and the whole number must fit one full pattern;
     * for Belarus that pattern is chosen from the value itself.
     */
    fun isNumberValid(value: String): Boolean {
        if (value.isEmpty())
            return false

        val regexLineByRussia = getRegexLineByRussia()
        val regexLineByBelarus = getRegexLineByBelarus(value)
        val regexLineByKazakhstan = getRegexLineByKazakhstan()

        return when (region) {
            RegionRegistrationNumber.Russia -> regexLineByRussia.toRegex().matches(value)
            RegionRegistrationNumber.Belarus -> regexLineByBelarus.toRegex().matches(value)
            RegionRegistrationNumber.Kazakhstan -> regexLineByKazakhstan.toRegex().matches(value)
            RegionRegistrationNumber.Another -> matchesNumberByAnother(value)
        }
    }

    private fun matchesNumberByRussia(input: String): Boolean = when(forTruck) {
        true -> matchesTruckByRussia(input)
        false -> matchesTrailerByRussia(input)
    }

    private fun matchesNumberByBelarus(input: String): Boolean = when(forTruck) {
        true -> matchesTruckByBelarus(input)
        false -> matchesTrailerByBelarus(input)
    }

    private fun matchesNumberByKazakhstan(input: String): Boolean = when(forTruck) {
        true -> matchesTruckByKazakhstan(input)
        false -> matchesTrailerByKazakhstan(input)
    }

    /**
     * Empty input passes; otherwise the input may have at most 12 characters, each A–Z or a digit,
     * so a 13-character or lowercase input fails.
     */
    private fun matchesNumberByAnother(input: String): Boolean {
        if (input.isEmpty())
            return true

        if (input.length > 12)
            return false

        return input.matches(
            "[A-Z0-9]+".toRegex()
        )
    }

    private fun matchesTrailerByRussia(formatInput: String): Boolean {
        if (formatInput.isEmpty())
            return true

        if (formatInput[0].isDigit())
            return false

        if (formatInput.length > 9)
            return false

        // Kotlin's when takes the first matching range, so length 2 goes to the letters-only
        // branch, and lengths 3 to 9 need exactly two letters followed by up to seven digits.
        return when (formatInput.length) {
            in 0..2 -> formatInput.matches(
                "^[$LETTERS_RUSSIA]{0,2}$".toRegex()
            )

            in 2..9 -> formatInput.matches(
                "^[$LETTERS_RUSSIA]{2}\\d{0,7}$".toRegex()
            )

            else -> false
        }
    }

    private fun matchesTruckByRussia(formatInput: String): Boolean {
        if (formatInput.isEmpty())
            return true

        if (formatInput[0].isDigit())
            return false

        if (formatInput.length > 9)
            return false

        // Overlapping ranges resolve to the first branch: length 1 is one letter, 2–4 a letter
        // plus digits, 5–6 a letter, three digits and one or two letters, and 7–9 add up to three
        // trailing digits. For example, a 5-character input must be one letter, three digits and
        // one more letter, all letters from LETTERS_RUSSIA.
        return when (formatInput.length) {
            in 0..1 -> formatInput.matches(
                "^[$LETTERS_RUSSIA]\$".toRegex()
            )

            in 1..4 -> formatInput.matches(
                "^[$LETTERS_RUSSIA]\\d{0,3}$".toRegex()
            )

            in 4..6 -> formatInput.matches(
                "^[$LETTERS_RUSSIA]\\d{3}[$LETTERS_RUSSIA]{0,2}$".toRegex()
            )

            in 6..9 -> formatInput.matches(
                "^[$LETTERS_RUSSIA]\\d{3}[$LETTERS_RUSSIA]{2}\\d{0,3}$".toRegex()
            )

            else -> false
        }
    }

    private fun matchesTrailerByBelarus(formatInput: String): Boolean {
        if (formatInput.isEmpty())
            return true

        if (formatInput.length > 8)
            return false

        // A leading digit selects the layout of four digits, two letters, a dash and a digit; any
        // other start selects letter, four digits, letter, dash and digit. getRegexLineByBelarus
        // makes the same choice for the full check.
        return if (formatInput.firstOrNull()?.isDigit() == true) {

            // In first-match order, lengths 1–4 must be digits only, 5–6 four digits plus letters,
            // 7 must end with the dash, and 8 with one digit after it.
            when (formatInput.length) {
                in 0..4 -> formatInput.matches("^\\d{0,4}$".toRegex())
                in 4..6 -> {
                    formatInput.matches(
                        "^\\d{4}[$LETTERS_BELARUS]{0,2}$".toRegex()
                    )
                }
                in 6..7 -> {
                    formatInput.matches(
                        "^\\d{4}[$LETTERS_BELARUS]{2}$CHAR_DASH$".toRegex()
                    )
                }
                in 7..8 -> {
                    formatInput.matches(
                        "^\\d{4}[$LETTERS_BELARUS]{2}$CHAR_DASH\\d$".toRegex()
                    )
                }

                else -> false
            }
        } else {

            // Length 5 is caught by the 1..5 branch, so the second letter is first checked at
            // length 6; length 7 needs the dash and length 8 one digit after it.
            when (formatInput.length) {
                in 0..1 -> formatInput.matches("^[$LETTERS_BELARUS]$".toRegex())
                in 1..5 -> formatInput.matches("^[$LETTERS_BELARUS]\\d{0,4}$".toRegex())
                in 5..6 -> formatInput.matches("^[$LETTERS_BELARUS]\\d{4}[$LETTERS_BELARUS]$".toRegex())
                in 6..7 -> formatInput.matches("^[$LETTERS_BELARUS]\\d{4}[$LETTERS_BELARUS]$CHAR_DASH$".toRegex())
                in 7..8 -> {
                    formatInput.matches(
                        "^[$LETTERS_BELARUS]\\d{4}[$LETTERS_BELARUS]$CHAR_DASH\\d$".toRegex()
                    )
                }

                else -> false
            }
        }
    }

    private fun matchesTruckByBelarus(formatInput: String): Boolean {
        if (formatInput.isEmpty())
            return true

        if (formatInput[0].isDigit())
            return false

        if (formatInput.length > 8)
            return false

        // A dash at index 2 selects the layout of two letters, a dash and five digits; all other
        // input follows two letters, four digits, a dash and a digit. getRegexLineByBelarus uses
        // the same index test.
        return when (formatInput.getOrNull(2) == CHAR_DASH) {
            false -> when (formatInput.length) {
                in 0..2 -> formatInput.matches(
                    "^[$LETTERS_BELARUS]{0,2}$".toRegex()
                )

                in 2..6 -> formatInput.matches(
                    "^[$LETTERS_BELARUS]{2}\\d{0,4}$".toRegex()
                )

                in 6..7 -> formatInput.matches(
                    "^[$LETTERS_BELARUS]{2}\\d{4}$CHAR_DASH$".toRegex()
                )

                in 7..8 -> formatInput.matches(
                    "^[$LETTERS_BELARUS]{2}\\d{4}$CHAR_DASH\\d$".toRegex()
                )

                else -> false
            }

            // Length 2 is taken by the 0..2 branch, but a dash at index 2 means at least 3
            // characters, so length 3 is letters plus dash and 4–8 allow up to five digits after
            // it.
            true -> when (formatInput.length) {
                in 0..2 -> formatInput.matches(
                    "^[$LETTERS_BELARUS]{0,2}$".toRegex()
                )

                in 2..3 -> formatInput.matches(
                    "^[$LETTERS_BELARUS]{2}$CHAR_DASH$".toRegex()
                )

                in 3..8 -> formatInput.matches(
                    "^[$LETTERS_BELARUS]{2}$CHAR_DASH\\d{0,5}$".toRegex()
                )

                else -> false
            }
        }
    }

    private fun matchesTrailerByKazakhstan(formatInput: String): Boolean {
        if (formatInput.isEmpty())
            return true

        if (formatInput[0].isDigit())
            return false

        if (formatInput.length > 7)
            return false

        // Lengths up to 3 accept only letters; lengths 4–7 require exactly three letters followed
        // by up to four digits.
        return when (formatInput.length) {
            in 0..3 -> formatInput.matches(
                "^[$LETTERS_KAZAKHSTAN]{0,3}$".toRegex()
            )

            in 3..7 -> formatInput.matches(
                "^[$LETTERS_KAZAKHSTAN]{3}\\d{0,4}$".toRegex()
            )

            else -> false
        }
    }

    private fun matchesTruckByKazakhstan(formatInput: String): Boolean {
        if (formatInput.isEmpty())
            return true

        // Only a leading letter is rejected here; any other non-digit first character reaches the
        // regexes, which require a leading digit and so fail.
        if (formatInput[0].isLetter())
            return false

        if (formatInput.length > 8)
            return false

        // For example, "123AB" has length 5 and passes the 3..5 branch, and "123ABC12" has length
        // 8 and passes the 5..8 branch with three letters and two digits.
        return when (formatInput.length) {
            in 0..3 -> formatInput.matches(
                "^\\d{0,3}$".toRegex()
            )

            in 3..5 -> formatInput.matches(
                "^\\d{3}[$LETTERS_KAZAKHSTAN]{0,3}$".toRegex()
            )

            in 5..8 -> formatInput.matches(
                "^\\d{3}[$LETTERS_KAZAKHSTAN]{2,3}\\d{0,2}$".toRegex()
            )

            else -> false
        }
    }

    private fun getRegexLineByRussia(): String = when (forTruck) {
        true -> NUMBER_TRUCK_RUSSIA
        false -> NUMBER_TRAILER_RUSSIA
    }

    private fun getRegexLineByBelarus(formatInput: String): String {
        val startsWithDigit = formatInput.firstOrNull()?.isDigit() == true
        val hasDashAfterLetters = formatInput.getOrNull(2) == CHAR_DASH

        // Branch order matters: the dash test is consulted only for trucks, while trailers choose
        // by whether the first character is a digit.
        return when {
            forTruck && hasDashAfterLetters -> NUMBER_TRUCK_BELARUS_V2
            forTruck -> NUMBER_TRUCK_BELARUS
            startsWithDigit -> NUMBER_TRAILER_BELARUS_V2
            else -> NUMBER_TRAILER_BELARUS
        }
    }

    private fun getRegexLineByKazakhstan(): String    = when (forTruck) {
        true -> NUMBER_TRUCK_KAZAKHSTAN
        false -> NUMBER_TRAILER_KAZAKHSTAN
    }

    /**
     * The letter sets are interpolated into regex character classes, and CHAR_DASH is interpolated
     * as a literal character, so the full patterns below and the prefix regexes in the matchers
     * share the same alphabets.
     */
    private companion object {
        const val CHAR_DASH = '-'
        const val LETTERS_RUSSIA = "\u0410\u0412\u0415\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0423\u0425"
        const val LETTERS_BELARUS = "\u0410\u0412\u0415I\u041a\u041c\u041d\u041e\u0420\u0421\u0422\u0425"
        const val LETTERS_KAZAKHSTAN = "ABCDEFHKLMNOPRSTUVWXYZ"

        /**
         * [LETTERS_RUSSIA]{2} + %d{6,7}
         */
        const val NUMBER_TRAILER_RUSSIA = "^[$LETTERS_RUSSIA]{2}\\d{6,7}$"

        /**
         * [LETTERS_BELARUS] + %d{4} + [LETTERS_BELARUS] + %-{dash} + %d{digit}
         */
        const val NUMBER_TRAILER_BELARUS = "^[$LETTERS_BELARUS]\\d{4}[$LETTERS_BELARUS]$CHAR_DASH\\d$"

        /**
         * %d{digits} + [LETTERS_BELARUS]{2} + %-{dash} + %d{digit}
         */
        const val NUMBER_TRAILER_BELARUS_V2 = "^\\d{4}[$LETTERS_BELARUS]{2}$CHAR_DASH\\d$"

        /**
         * [LETTERS_KAZAKHSTAN]{3} + %d{4}
         */
        const val NUMBER_TRAILER_KAZAKHSTAN = "^[$LETTERS_KAZAKHSTAN]{3}\\d{4}$"

        /**
         * [LETTERS_RUSSIA] + %d{3} + [LETTERS_RUSSIA]{2} + %d{2,3}
         */
        const val NUMBER_TRUCK_RUSSIA = "^[$LETTERS_RUSSIA]\\d{3}[$LETTERS_RUSSIA]{2}\\d{2,3}$"

        /**
         * [LETTERS_BELARUS]{2} + %d{4} + %-{dash} + %d{digit}
         */
        const val NUMBER_TRUCK_BELARUS = "^[$LETTERS_BELARUS]{2}\\d{4}$CHAR_DASH\\d$"

        /**
         * [LETTERS_BELARUS]{2} + %-{dash} + %d{digit}{5}
         */
        const val NUMBER_TRUCK_BELARUS_V2 = "^[$LETTERS_BELARUS]{2}$CHAR_DASH\\d{5}$"

        /**
         * %d{3} + [LETTERS_KAZAKHSTAN]{2,3} + %d{2}
         */
        const val NUMBER_TRUCK_KAZAKHSTAN = "^\\d{3}[$LETTERS_KAZAKHSTAN]{2,3}\\d{2}$"
    }
}
