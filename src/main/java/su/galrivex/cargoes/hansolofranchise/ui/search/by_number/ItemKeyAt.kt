/*
 * Maps a list index to key(items[index]); an index out of range throws.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key(items[index])
}
