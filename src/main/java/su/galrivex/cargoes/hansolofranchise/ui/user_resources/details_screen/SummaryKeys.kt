/*
 * Holds compile-time string constants, each a distinct camelCase field name, for other code to
 * share instead of repeating the literals.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

object SummaryKeys {
    /**
     * As const vals, these strings are copied into calling code at compile time, so changing one
     * requires recompiling its callers.
     */
    const val VALID_TO = "validTo"
    const val START_DATE = "startDate"
    const val DOCUMENT_NUMBER = "documentNumber"
     const val INN = "inn"

    const val REQUISITES = "requisites"

    const val ISSUE_DATE = "issueDate"
    const val NUMBER = "number"
    const val SERIAL = "serial"
    const val ISSUING_AUTHORITY = "issuingAuthority"
    const val ISSUING_AUTHORITY_CODE = "issuingAuthorityCode"

    const val PIN_CODE = "pinCode"
}
