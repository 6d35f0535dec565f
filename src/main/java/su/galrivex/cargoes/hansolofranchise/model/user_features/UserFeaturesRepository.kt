/*
 * Extends UserFeaturesRepositoryAuth, restating its string resources, feature-list result and two
 * suspend update calls as overrides without adding members.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_features

import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.core.entities.app.StringResources
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserFeature
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface UserFeaturesRepository : UserFeaturesRepositoryAuth {
    override val stringResources: StringResources
    /**
     * Read synchronously by UserFeaturesModelProd's userFeatures getter, which keeps only a
     * Success result.
     */
    override val userFeatures: ExecutionResult<List<UserFeature>>
    override suspend fun updateStringResources()
    override suspend fun updateUserFeatures()
}
