/*
 * Derives each index's key by passing the index and items[index] to key.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(index, items[index])
}
