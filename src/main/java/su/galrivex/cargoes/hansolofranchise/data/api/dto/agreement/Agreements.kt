/*
 * Wraps a non-null list of Agreement entries in one object.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.agreement

data class Agreements(
    val agreements: List<Agreement>
)
