/*
 * Declares the suspend operations for reading a user's subscriptions and profile, and for changing
 * subscriptions one at a time or as a batch. Each operation reports its outcome as an
 * ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.subscriptions

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile.UserProfile
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionRequest

interface IUserProfileRepository {
    suspend fun getUserSubscriptions(): ExecutionResult<List<UserSubscription>>

    suspend fun changeSubscription(
        subscriptionId: String,
        enabledChannels: List<String>
    ): ExecutionResult<Unit>

    suspend fun changeSubscriptions(
        subscriptions: List<SubscriptionRequest>
    ): ExecutionResult<Unit>

    /**
     * The profile type is nullable, so a success may carry no profile at all.
     */
    suspend fun getUserProfile(): ExecutionResult<UserProfile?>
}
