/*
 * Declares the same suspend operations as IUserProfileRepository, with identical signatures, as a
 * separate contract for callers of the subscription model.
 */
package su.galrivex.cargoes.hansolofranchise.model.subscriptions

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile.UserProfile
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionRequest

interface SubscriptionModel {
    suspend fun getUserSubscriptions(): ExecutionResult<List<UserSubscription>>

    /**
     * A single change names one subscription by its id, together with the list of channels to
     * enable for it.
     */
    suspend fun changeSubscription(
        subscriptionId: String,
        enabledChannels: List<String>
    ): ExecutionResult<Unit>

    suspend fun changeSubscriptions(
        subscriptions: List<SubscriptionRequest>
    ): ExecutionResult<Unit>

    suspend fun getUserProfile(): ExecutionResult<UserProfile?>
}
