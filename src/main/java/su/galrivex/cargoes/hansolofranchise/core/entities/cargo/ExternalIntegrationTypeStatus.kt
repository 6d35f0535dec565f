/*
 * Lists integration statuses keyed by the codes they use on the wire.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

enum class ExternalIntegrationTypeStatus(val code: String) {
    WB(code = "WB"),
    OZON(code = "Ozon"),
    NONE(code = "None"),
    ;

    companion object {

        /**
         * Match is exact and case-sensitive, so "ozon" or null yields NONE.
         */
        fun getTypeByCode(code: String?): ExternalIntegrationTypeStatus =
            entries.find { it.code == code } ?: NONE
    }
}
