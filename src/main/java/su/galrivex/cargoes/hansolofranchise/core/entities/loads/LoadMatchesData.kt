/*
 * Groups a load's matching status, its item strings and a separately supplied total count.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.loads

data class LoadMatchesData(
    val status: LoadMatchingStatusData?,
    val items: List<String>?,
    val totalCount: Int?
)
