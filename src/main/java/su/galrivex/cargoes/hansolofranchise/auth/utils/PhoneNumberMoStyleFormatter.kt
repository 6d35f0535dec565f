/*
 * Contract each region's phone formatter implements for the phone text watcher.
 */
package su.galrivex.cargoes.hansolofranchise.auth.utils

abstract class PhoneNumberMoStyleFormatter {

    abstract fun isValid(digits: String): Boolean

    abstract fun formatDigits(digits: String): String

    abstract fun clearDigits(digits: String): String
}
