/*
 * Maps an integer service type code to its enum constant; only 1 is known, and it gives
 * TYPE_SEARCH_CARGOS.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.service

enum class ServiceType(val code: Int) {
    TYPE_SEARCH_CARGOS(1);

    companion object {
        fun getServiceTypeCodeByCode(code: Int?): ServiceType? {
            values().forEach {
                // Null and unlisted codes fall through to null.
                if (code != null && it.code == code) return it
            }
            return null
        }
    }
}
