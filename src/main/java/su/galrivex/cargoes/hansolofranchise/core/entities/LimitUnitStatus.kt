/*
 * Pairs an IndividualLimitUnit value with its display text, and either may be null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import su.galrivex.cargoes.hansolofranchise.core.enums.IndividualLimitUnit

data class LimitUnitStatus(
    val displayName: String?,
    val status: IndividualLimitUnit?,
)
