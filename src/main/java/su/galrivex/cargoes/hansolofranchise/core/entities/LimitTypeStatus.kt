/*
 * Pairs an IndividualLimitType value with its display text, and either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import su.galrivex.cargoes.hansolofranchise.core.enums.IndividualLimitType

data class LimitTypeStatus(
    val displayName: String?,
    val status: IndividualLimitType?,
)
