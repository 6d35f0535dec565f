/*
 * Holds one nullable value of type T with a display name and sign.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.search_statistic

data class DataPoint<T>(
    val value: T?,
    val displayName: String?,
    val sign: String?
) {
}
