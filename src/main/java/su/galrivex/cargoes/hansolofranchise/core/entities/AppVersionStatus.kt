/*
 * Lists app version statuses, each tied to a string code, and finds a status from its exact code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

enum class AppVersionStatus(val code: String) {
    UNKNOWN("Unknown"),
    NOT_SUPPORTED("NotSupported"),
    RECOMMEND_TO_UPDATE("RecommendToUpdate"),
    NEED_TO_UPDATE("NeedToUpdate"),
    SUPPORTED("Supported");

    companion object {
        /**
         * Compares case-sensitively against every entry, so a null or unmatched code, such as
         * "supported", returns null rather than UNKNOWN.
         */
        fun getAppVersionStatusByCode(code: String?): AppVersionStatus? {
            values().forEach {
                if (it.code == code) {
                    return it
                }
            }
            return null
        }
    }
}
