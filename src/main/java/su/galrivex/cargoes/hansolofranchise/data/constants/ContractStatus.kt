/*
 * Lists the two states a contract can be in: active or terminated.
 */
package su.galrivex.cargoes.hansolofranchise.data.constants

enum class ContractStatus {
    ACTIVE,
    TERMINATED
}
