/*
 * Categories a point of sale can belong to, plus NotSet and a Favourites value.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class PointOfSaleCategory {
    NotSet,

    FuelStation,

    Parking,

    TireService,

    CarWash,

    Motel,

    Catering,

    BathAndLaundry,

    Evacuation,

    Rewiring,

    Spring,

    RepairOfAwnings,

    NonFreezing,

    AdditionalServices,

    Shop,

    Oil,

    Coffee,

    AdBlue,

    Office,

    Other,

    Favourites;

    companion object {
        /**
         * Exact, case-sensitive match on the constant name; null or unknown input yields null
         * rather than NotSet.
         */
        fun getCategoryByName(name: String?): PointOfSaleCategory? {
            return entries.firstOrNull { it.name == name }
        }
    }
}
