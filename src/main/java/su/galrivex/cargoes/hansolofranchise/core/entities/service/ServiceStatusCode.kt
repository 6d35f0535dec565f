/*
 * Maps an integer status code to its enum constant; only 3 is known, and it gives CONNECTED.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.service

enum class ServiceStatusCode(val code: Int) {
    CONNECTED(3);

    companion object {
        fun getServiceStatusCodeByCode(code: Int?): ServiceStatusCode? {
            values().forEach {
                // A null code matches nothing, so null and unlisted codes both return null.
                if (code != null && it.code == code) return it
            }
            return null
        }
    }
}
