/*
 * Identity mapping that hands back the unloading site string unchanged as a CharSequence.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

internal object UnloadingSiteNameTransform : (String) -> CharSequence {

    override fun invoke(site: String) = site
}
