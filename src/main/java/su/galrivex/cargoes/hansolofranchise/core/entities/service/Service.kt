/*
 * Maps service code strings to enum constants, and returns null for a null or unknown code.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.service

enum class Service(val code: String) {
    CARGO_SEARCH("CargoesSearch"),
    FUEL_BUYER("FuelBuyer");

    companion object {
        fun getServiceByCode(code: String?): Service? {
            // The match is exact and case-sensitive: "FuelBuyer" gives FUEL_BUYER, but "fuelbuyer"
            // gives null.
            return code?.let { enumCodeString ->
                values().firstOrNull { it.code == enumCodeString }
            }
        }
    }
}
