/*
 * Status values for an individual limit, from Undefined and Active to the blocking cases.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class IndividualLimitStatus {
    Undefined,

    Active,

    Blocked,

    Expired,

    ContractSuspended,

    LimitReached,
}
