/*
 * Defines a suspending preload operation that returns a PreloadDataResult, as a type extending
 * ApplicationSingleton.IDependency.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data.preload_data

import su.galrivex.cargoes.hansolofranchise.auth.data.api.PreloadDataResult
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface IPreloadDataRepository : ApplicationSingleton.IDependency {
    suspend fun preloadData(): PreloadDataResult<Any>
}
