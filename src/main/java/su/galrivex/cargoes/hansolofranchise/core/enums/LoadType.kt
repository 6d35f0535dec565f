/*
 * Two load kinds, telling expedition loads apart from non-expedition ones.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

enum class LoadType {
    NonExpedition,
    Expedition
}
