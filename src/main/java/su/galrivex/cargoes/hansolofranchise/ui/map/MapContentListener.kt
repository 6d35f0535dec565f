/*
 * One callback that gets every map overlay click as a tag plus an optional payload.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

interface MapContentListener {

    fun onMapButtonClicked(tag: String, any: Any? = null)
}
