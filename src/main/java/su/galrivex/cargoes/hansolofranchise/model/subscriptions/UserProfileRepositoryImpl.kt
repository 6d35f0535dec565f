/*
 * Turns the user's profile and subscription settings from the API into domain objects, and sends
 * subscription changes back. Each method makes a new APIRequestExecutor and calls the API through
 * retrofitFactory.apiGateway inside it. Reads go through readData: an Error is passed back
 * unchanged, and a Success is rebuilt with nulls replaced by defaults. Writes go through sendData
 * and return ExecutionResult<Unit>. All changes, single or batch, go through one endpoint,
 * updateProfileSubscriptions. The class keeps no state between calls, so they can run in any
 * order.
 */
package su.galrivex.cargoes.hansolofranchise.model.subscriptions

import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.userprofile.UserProfile
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionsRequest
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory

class UserProfileRepositoryImpl(private val retrofitFactory: IRetrofitFactory) :
    IUserProfileRepository {

    /**
     * Fills every nullable field of the response with its empty value, so callers of a Success
     * never see null profile fields. A missing email, for example, becomes an empty string.
     */
    override suspend fun getUserProfile(): ExecutionResult<UserProfile> {
        val requestExecutor = APIRequestExecutor()
        return when (val executionResult =
            requestExecutor.readData { retrofitFactory.apiGateway.getUserProfile() }) {
            is ExecutionResult.Error -> executionResult
            is ExecutionResult.Success -> ExecutionResult.Success(
                UserProfile(
                    firstName = executionResult.data.firstName.orEmpty(),
                    lastName = executionResult.data.lastName.orEmpty(),
                    email = executionResult.data.email.orEmpty(),
                    phoneNumber = executionResult.data.phoneNumber.orEmpty(),
                    middleName = executionResult.data.middleName.orEmpty(),
                    contractorNames = executionResult.data.contractorNames.orEmpty(),
                    settings = executionResult.data.settings.orEmpty(),
                )
            )
        }
    }

    /**
     * Maps each entry of the response in the same order. An entry with title, items and totalCount
     * all null becomes a UserSubscription with an empty title, no items and a count of 0.
     */
    override suspend fun getUserSubscriptions(): ExecutionResult<List<UserSubscription>> {
        val requestExecutor = APIRequestExecutor()
        return when (val executionResult =
            requestExecutor.readData { retrofitFactory.apiGateway.getProfileSubscriptions() }) {
            is ExecutionResult.Error -> executionResult
            is ExecutionResult.Success -> ExecutionResult.Success(
                executionResult.data.map {
                    // totalCount comes from the response and is not worked out from items, so an
                    // entry with three items and a null totalCount still gets 0.
                    UserSubscription(
                        title = it.title.orEmpty(),
                        items = it.items?.map { item -> item.mapToSubscriptionItem() }.orEmpty(),
                        totalCount = it.totalCount ?: 0
                    )
                }
            )
        }
    }

    override suspend fun changeSubscription(
        subscriptionId: String,
        enabledChannels: List<String>
    ): ExecutionResult<Unit> {
        val requestExecutor = APIRequestExecutor()
        return requestExecutor.sendData {
            // subscriptionId is sent as the id, wrapped as a one-element batch in the same
            // request changeSubscriptions uses. An empty enabledChannels list is still sent as
            // given.
            retrofitFactory.apiGateway.updateProfileSubscriptions(
                SubscriptionsRequest(
                    subscriptions = listOf(
                        SubscriptionRequest(
                            id = subscriptionId,
                            enabledChannels = enabledChannels
                        )
                    )
                )
            )
        }
    }

    /**
     * Sends the caller's list as it is, in a single request. Nothing is filtered or merged, so
     * duplicate ids and an empty list are passed on unchanged.
     */
    override suspend fun changeSubscriptions(subscriptions: List<SubscriptionRequest>): ExecutionResult<Unit> {
        val requestExecutor = APIRequestExecutor()
        return requestExecutor.sendData {
            retrofitFactory.apiGateway.updateProfileSubscriptions(
                SubscriptionsRequest(
                    subscriptions = subscriptions
                )
            )
        }
    }
}
