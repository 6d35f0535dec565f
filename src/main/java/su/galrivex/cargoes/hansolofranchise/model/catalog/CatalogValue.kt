/*
 * Pairs an id and display name with the untyped source item.
 */
package su.galrivex.cargoes.hansolofranchise.model.catalog

data class CatalogValue(
    val id: String,
    val name: String,
    val source: Any
)
