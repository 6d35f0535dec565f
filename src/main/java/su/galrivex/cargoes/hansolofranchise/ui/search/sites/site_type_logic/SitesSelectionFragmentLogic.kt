/*
 * Per site type, supplies the toolbar title and fragment result key.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.site_type_logic

internal interface SitesSelectionFragmentLogic {
    fun getToolbarTitle(): String
    fun getFragmentResultKey(): String
}
