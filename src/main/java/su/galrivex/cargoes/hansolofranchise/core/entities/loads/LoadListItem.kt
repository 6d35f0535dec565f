/*
 * Holds one load row for a list, with every field nullable so values missing from the source stay
 * null instead of failing.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.loads

import su.galrivex.cargoes.hansolofranchise.core.entities.CostPerKilometer

/**
 * The tariff and tariffWithVat fields are kept side by side rather than computed from one another.
 */
data class LoadListItem(
    val id: String?,
    val number: String?,
    val dateLoading: String?,
    val status: LoadStatusData?,
    val cityLoading: String?,
    val cityUnloading: String?,
    val costPerKilometer: CostPerKilometer?,
    val tariff: Double?,
    val tariffWithVat: Double?,
    val trailerType: String?,
    val comment: String?,
    val matches: LoadMatchesData?
)
