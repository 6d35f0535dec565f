/*
 * Maps resource type strings to enum constants by exact match.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.resource_type

enum class ResourceTypeCode(val code: String) {
    DRIVER("Driver"),
    TRUCK("Truck"),
    TRAILER("Trailer");

    companion object {
        /**
         * Scans every constant in order and returns the first whose code equals the input; null or
         * unmatched input such as "truck" yields null.
         */
        fun getResourceTypeCodeByCode(code: String?): ResourceTypeCode? {
            for (status in ResourceTypeCode.values()) {
                if (status.code == code) {
                    return status
                }
            }
            return null
        }
    }
}
