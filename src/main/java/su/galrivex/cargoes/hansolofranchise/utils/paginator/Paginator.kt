/*
 * Contract for loading items one key at a time, restartable from the first key.
 */
package su.galrivex.cargoes.hansolofranchise.utils.paginator

interface Paginator<Key, Item> {
    suspend fun loadNextItems()
    fun reset()

}
