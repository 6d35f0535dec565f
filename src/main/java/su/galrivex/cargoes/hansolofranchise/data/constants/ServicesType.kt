/*
 * Maps service-type string codes to enum values, and resolves null or any unmatched code to
 * UNKNOWN in the lookup below.
 */
package su.galrivex.cargoes.hansolofranchise.data.constants

enum class ServicesType(val code: String) {
    UNKNOWN("Unknown"),
    CARGOES("Cargoes"),
    FUEL_BUYER("FuelBuyer"),
    CARGO_OWNER("CargoOwner");

    companion object {
        fun getServiceTypeByCode(code: String?): ServicesType {
            return values().firstOrNull { it.code == code } ?: UNKNOWN
        }
    }
}
