/*
 * A contract for an application singleton that pairs two suspend update methods with read-only
 * properties for string resources and user features.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data

import su.galrivex.cargoes.hansolofranchise.core.entities.app.StringResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface UserFeaturesRepositoryAuth : ApplicationSingleton.IDependency {
    val stringResources: StringResources
    /**
     * The features are held as an ExecutionResult rather than as a bare list.
     */
    val userFeatures: ExecutionResult<List<UserFeature>>

    suspend fun updateStringResources()
    suspend fun updateUserFeatures()
}
