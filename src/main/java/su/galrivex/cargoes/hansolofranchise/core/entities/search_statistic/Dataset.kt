/*
 * Groups a list of data points of a single value type with descriptive labels and an item id.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.search_statistic

data class Dataset<T>(
    val type: String?,
    val itemId: String?,
    val hint: String?,
    val displayName: String?,
    val colour: String?,
    val values: List<DataPoint<T>>
) {
}
