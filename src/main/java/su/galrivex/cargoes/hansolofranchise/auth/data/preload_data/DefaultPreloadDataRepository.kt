/*
 * Simulates preloading by waiting a fixed three seconds, then always reporting success with Unit
 * as the payload.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.preload_data

import kotlinx.coroutines.delay
import su.galrivex.cargoes.hansolofranchise.auth.data.api.PreloadDataResult

class DefaultPreloadDataRepository : IPreloadDataRepository {
    companion object {
        const val DEFAULT_DELAY_IN_MILLISECONDS: Long = 3000
    }

    override suspend fun preloadData(): PreloadDataResult<Any> {
        // Suspends the calling coroutine rather than blocking its thread.
        delay(DEFAULT_DELAY_IN_MILLISECONDS)
        return PreloadDataResult.Success(Unit)
    }
}
