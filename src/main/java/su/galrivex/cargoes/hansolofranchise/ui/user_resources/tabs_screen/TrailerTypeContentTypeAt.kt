/*
 * Maps a list index to the content type of the item at that index. An out-of-range index throws.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen

class TrailerTypeContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        return contentType.invoke(items[index])
    }
}
