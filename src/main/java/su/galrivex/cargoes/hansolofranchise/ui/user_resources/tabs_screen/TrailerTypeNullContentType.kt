/*
 * A content-type function that returns null for every item, whatever its value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

object TrailerTypeNullContentType : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
