/*
 * Names the five lookup lists that CatalogModel loads values for.
 */
package su.galrivex.cargoes.hansolofranchise.model.catalog

enum class Catalog {
    TRUCKS,
    DRIVERS,
    MANAGERS,
    LOADING_SITES,
    UNLOADING_SITES
}
