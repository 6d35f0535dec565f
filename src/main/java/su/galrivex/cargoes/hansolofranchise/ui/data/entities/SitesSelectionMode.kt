/*
 * Declares three site selection modes: none, from subscription and single selection.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

enum class SitesSelectionMode {
    None,
    FromSubscription,
    SingleSelection
}
