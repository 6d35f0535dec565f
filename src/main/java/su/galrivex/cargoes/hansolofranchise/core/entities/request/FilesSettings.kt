/*
 * Holds the allowed minimum and maximum number of attached files.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

data class FilesSettings(
    val minCount: Int ,
    val maxCount: Int
)
