/*
 * Distinguishes a loading site from an unloading site, with no other values.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.enums

enum class SiteType {
    LOADING, UNLOADING
}
