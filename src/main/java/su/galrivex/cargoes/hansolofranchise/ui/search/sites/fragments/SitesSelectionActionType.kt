/*
 * Lists three action kinds, SAVE, APPLY and NONE, with no data attached.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments

enum class SitesSelectionActionType {
    SAVE,
    APPLY,
    NONE
}
