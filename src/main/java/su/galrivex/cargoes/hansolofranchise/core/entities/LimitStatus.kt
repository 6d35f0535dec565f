/*
 * Pairs an IndividualLimitStatus value with its display text, and either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import su.galrivex.cargoes.hansolofranchise.core.enums.IndividualLimitStatus

data class LimitStatus(
    val displayName: String?,
    val status: IndividualLimitStatus?,
)
