/*
 * Implements CompaniesModel by passing the profile request straight to the injected
 * IUserProfileRepository, with no caching or mapping.
 */
package su.galrivex.cargoes.hansolofranchise.model.companies

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile.UserProfile
import su.galrivex.cargoes.hansolofranchise.model.subscriptions.IUserProfileRepository

class CompaniesModelImpl(
    private val repository: IUserProfileRepository
) : CompaniesModel {

    /**
     * Returns the repository's result unchanged, so a null profile or a failure reaches the caller
     * as is.
     */
    override suspend fun getUserProfile(): ExecutionResult<UserProfile?> {
        return repository.getUserProfile()
    }
}
