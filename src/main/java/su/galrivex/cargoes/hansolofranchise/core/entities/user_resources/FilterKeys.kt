/*
 * Enumerates filter keys, each pairing a display label with a code string. Labels come from string
 * resources through ResourcesUtils and are read once, when the enum class initializes.
 * getFilterKeysByCode maps a code back to a constant.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Код фильтра
 */
enum class FilterKeys(
    val displayName: String,
    val code: String
) {
    /**
     * Search and TrailerTypes both carry an empty display label.
     */
    Search(
        displayName = "",
        code = "Search"
    ),

    SecurityCheckResult(
        displayName = ResourcesUtils.getString(R.string.title_accept_to_cargo_search_service),
        code = "SecurityCheckResult"
    ),

    //для водителей есть фильтр contracts, у них несколько
    RentContracts(
        displayName = ResourcesUtils.getString(R.string.label_rent_contract),
        code = "Contracts"
    ),

    /**
     * Shares the code Contracts with RentContracts, so a lookup by that code returns
     * RentContracts, which is declared first.
     */
    WorkContracts(
        displayName = ResourcesUtils.getString(R.string.label_work_contract),
        code = "Contracts"
    ),

    TrailerTypes(
        displayName = "",
        code = "TrailerTypes"
    ),

    Registration(
        displayName = ResourcesUtils.getString(R.string.label_vehicle_registration_certificate),
        code = "Registration"
    ),

    VehiclePassport(
        displayName = ResourcesUtils.getString(R.string.label_vehicle_passport),
        code = "VehiclePassport"
    ),

    /**
     * Uses the same label resource as Registration but has its own code.
     */
    RegisterCertificate(
        displayName = ResourcesUtils.getString(R.string.label_vehicle_registration_certificate),
        code = "RegisterCertificate"

    ),

    License(
        displayName = ResourcesUtils.getString(R.string.label_driver_license),
        code = "License"
    ),

    Passport(
        displayName = ResourcesUtils.getString(R.string.label_passport),
        code = "Passport"
    );

    companion object {
        /**
         * Получить перечисление по коду фильтра
         * */
        fun getFilterKeysByCode(code: String?): FilterKeys? {
            // A null or empty code gives null without scanning. Otherwise the first constant in
            // declaration order with an equal code is returned, and an unknown code gives null.
            return if (code.isNullOrEmpty()) null
            else values().firstOrNull { it.code == code }
        }
    }

}
