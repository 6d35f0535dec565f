/*
 * Implements SubscriptionModel by forwarding each call, with its arguments unchanged, to the
 * injected IUserProfileRepository and returning that repository's ExecutionResult as is. It adds
 * no state, mapping or error handling, so the result on failure, on empty lists or on a null
 * profile is whatever the repository returns.
 */
package su.galrivex.cargoes.hansolofranchise.model.subscriptions

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile.UserProfile
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionRequest

class SubscriptionModelImpl(
    private val repository: IUserProfileRepository,
) : SubscriptionModel {

    override suspend fun getUserSubscriptions(): ExecutionResult<List<UserSubscription>> =
        repository.getUserSubscriptions()

    override suspend fun changeSubscription(
        subscriptionId: String,
        enabledChannels: List<String>
    ): ExecutionResult<Unit> = repository.changeSubscription(subscriptionId, enabledChannels)

    /**
     * The batch form passes the whole list to the repository in one call.
     */
    override suspend fun changeSubscriptions(subscriptions: List<SubscriptionRequest>)
            : ExecutionResult<Unit> = repository.changeSubscriptions(subscriptions)

    override suspend fun getUserProfile(): ExecutionResult<UserProfile?> =
        repository.getUserProfile()
}
