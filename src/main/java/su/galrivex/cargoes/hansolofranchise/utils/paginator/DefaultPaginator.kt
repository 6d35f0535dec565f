/*
 * Loads pages in sequence. Each load passes the current key to onRequest. On success it derives
 * the next key from the item and passes both to onSuccess; on error it passes the error to
 * onError. onLoadUpdated(true) and onLoadUpdated(false) bracket the load, and a call made while a
 * load is running returns at once.
 */
package su.galrivex.cargoes.hansolofranchise.utils.paginator

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

class DefaultPaginator<Key, Item>(
    private val initialKey: Key,
    private val onLoadUpdated: (Boolean) -> Unit,
    private val onRequest: suspend (Key) -> ExecutionResult<Item>,
    private val getNextKey: suspend (Item) -> Key,
    private val onError: suspend (ExecutionError) -> Unit,
    private val onSuccess: suspend (item: Item, newKey: Key) -> Unit
) : Paginator<Key, Item> {

    private var currentKey = initialKey
    private var isMakingRequest = false
    /**
     * reset increments this counter. A load captures it before onRequest, so a captured 0 against
     * a current 1 means its result is stale and is dropped.
     */
    private var requestGeneration = 0
    override suspend fun loadNextItems() {
        if (isMakingRequest) {
            return
        }
        isMakingRequest = true
        onLoadUpdated(true)
        val generation = requestGeneration
        val result = onRequest(currentKey)
        if (generation != requestGeneration) {
            // A stale load clears the loading state only if no newer load started after the reset;
            // otherwise the newer load clears it when it finishes.
            if (!isMakingRequest) {
                onLoadUpdated(false)
            }
            return
        }
        isMakingRequest = false
        when(result) {
            is ExecutionResult.Success -> {
                currentKey = getNextKey(result.data)
                onSuccess(result.data, currentKey)
                onLoadUpdated(false)
            }
            is ExecutionResult.Error -> {
                onError(result.error)
                onLoadUpdated(false)
            }
        }
    }

    override fun reset() {
        requestGeneration++
        isMakingRequest = false
        currentKey = initialKey
    }
}
