/*
 * getKindByValue returns the constant whose value equals the given string, or UNKNOWN for null or
 * unmatched input.
 */
package su.galrivex.cargoes.hansolofranchise.push.data

enum class PushKind(val value: String) {
    CARRIER("Carrier"),
    DRIVER("Driver"),
    SYSTEM("System"),
    ADVERTISING("Advertising"),
    INFORMATION("Information"),
    MULTI_SERVICE("MultiService"),
    BUSINESS_ACCOUNT("BusinessAccount"),
    UNKNOWN("Unknown");

    companion object {
        fun getKindByValue(value: String?): PushKind {
            return values().firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
