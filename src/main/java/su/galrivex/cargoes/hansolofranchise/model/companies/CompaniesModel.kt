/*
 * Declares one suspend call that yields the user profile, possibly null, wrapped in an
 * ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.companies

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile.UserProfile

interface CompaniesModel {

    suspend fun getUserProfile(): ExecutionResult<UserProfile?>
}
