/*
 * Callback contract for a link tap that carries a nullable url.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.agreements

interface OnItemLinkClickListener {
    fun onItemLinkClick(url: String?)
}
