/*
 * Each placement type pairs a numeric code with a display label; lookups by code or by constant
 * name return null when nothing matches.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

enum class PlacementType(val code : Int?, val displayName :String) {
    FixedPrice(2, "Фикс"),
    Auction(1, "Аукцион"),
    ProposalCost(3, "Встречное предложение");

    companion object {
        fun getPlacementTypeByCode(code: Int?) = entries.firstOrNull { it.code == code }
        fun getPlacementTypeByName(name : String?) = PlacementType.entries.firstOrNull { it.name == name }
    }
}
