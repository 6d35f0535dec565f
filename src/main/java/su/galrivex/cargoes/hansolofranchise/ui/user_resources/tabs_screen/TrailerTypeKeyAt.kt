/*
 * Maps a list index to the key of the item at that position, using the supplied key function.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

class TrailerTypeKeyAt(private val key: (Any) -> Any, private val items: List<Any>) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return key.invoke(items[index])
    }
}
