/*
 * Strips every non-digit from a phone string and prefixes the region's country code: 7 for
 * Russian, 375 for Belarus, nothing otherwise. For example, Belarus with "(29) 12" gives
 * "3752912". Null or empty input yields null, but input with no digits still yields the bare
 * prefix.
 */
package su.galrivex.cargoes.hansolofranchise.auth.utils

import su.galrivex.cargoes.hansolofranchise.core.enums.Region

object Format {
    fun createValidPhone(region: Region?, phone: String?): String? {
        if (phone.isNullOrEmpty()) return null
        val onlyPhone = StringBuilder()
        for (digit in phone) {
            if (Character.isDigit(digit)) {
                onlyPhone.append(digit)
            }
        }
        val digits = onlyPhone.toString()
        return when (region) {
            Region.Russian -> "7$digits"
            Region.Belarus -> "375$digits"
            else -> digits
        }
    }
}
