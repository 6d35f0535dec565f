/*
 * Combines a local user store with remote API calls made through APIRequestExecutor, turning
 * network responses into ExecutionResult values or the news-specific result type. The profile is
 * fetched from the server only when none is cached, then saved locally, and observers read it
 * through the KeyValueStore LiveData exposed as a Flow. Subscription, balance, news and VAT
 * methods obtain a gateway from the retrofit factory on every call, map successful payloads and
 * pass errors through unchanged. Several reads inspect the raw HTTP status, so a 204 or 404
 * becomes an empty or absent result instead of an error.
 */
package su.galrivex.cargoes.hansolofranchise.model.user

import androidx.lifecycle.asFlow
import java.net.HttpURLConnection
import kotlinx.coroutines.flow.Flow
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.TelegramLink
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.news_subscription.NewsSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionRequest
import su.galrivex.cargoes.hansolofranchise.data.api.request.profile.SubscriptionsRequest
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile

class UserRepository(
    private val retrofitFactory: IRetrofitFactory,
    private val userLocalDataSource: UserLocalDataSource
) : IUserRepository {

    /**
     * With nothing cached this returns a profile of empty strings and a null third field, so
     * callers never receive null and cannot tell a missing profile from an empty one.
     */
    override suspend fun getUserProfileFromLocalStore() = getLocalUserProfile() ?: UserProfile("", "", null, "", "")

    override suspend fun getUserRolesFromLocalStore(): List<UserRole> = userLocalDataSource.getUserRoles()

    override suspend fun updateUserProfile() {
        // The server is queried only when no profile is cached; once one is stored, later calls
        // return at once and never refetch it.
        if (getLocalUserProfile() != null)
            return
        val result = APIRequestExecutor()
            .readData { retrofitFactory.getApiGateway().getCurrentUser() }
        // On an error the local store is left unchanged and nothing is reported to the caller,
        // since the method returns Unit either way.
        if (result is ExecutionResult.Success) {
            val data = result.data
            val profile =
                UserProfile(data.firstName ?: "", data.lastName ?: "", null, data.phoneNumber ?: "", data.email ?: "")
            // Roles are written only when the server sent them; a null roles field leaves any
            // previously stored roles in place.
            data.roles?.let {
                userLocalDataSource.setUserRoles(it)
            }
            userLocalDataSource.setUserProfile(profile)
        }
    }

    /**
     * Reads KeyValueStore directly rather than userLocalDataSource; as with any LiveData, a new
     * collector first gets the current value if one is set.
     */
    override fun subscribeToUserProfile(): Flow<UserProfile?> =
        KeyValueStore.userProfileLiveData.asFlow()

    override suspend fun getUserSubscription(): ExecutionResult<List<UserSubscription>> {
        val result = APIRequestExecutor().readData {
            retrofitFactory.getApiGateway().getProfileSubscriptions()
        }
        return when (result) {
            is ExecutionResult.Success -> {
                // Each transport item is converted with mapToUserSubscription; the error branch is
                // returned as is.
                ExecutionResult.Success(result.data.map { it.mapToUserSubscription() })
            }
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun updateUserSubscription(
        subscriptionId: String,
        channels: List<String>
    ): ExecutionResult<Unit> {
        return APIRequestExecutor().sendData {
            // Sends one subscription inside a list, carrying the chosen channels and leaving the
            // other request fields at their defaults.
            val request = SubscriptionsRequest(listOf(SubscriptionRequest(subscriptionId, channels)))
            retrofitFactory.getApiGateway().updateProfileSubscriptions(request)
        }
    }

    override suspend fun updateUserSubscription(
        subscriptionId: String,
        isSubscribed: Boolean
    ): ExecutionResult<Unit> {
        return APIRequestExecutor().sendData {
            // Sets only isSubscribed by name, so the channel list keeps its default in this
            // overload.
            val request = SubscriptionsRequest(listOf(SubscriptionRequest(subscriptionId, isSubscribed = isSubscribed)))
            retrofitFactory.getApiGateway().updateProfileSubscriptions(request)
        }
    }

    override suspend fun getAccountBalance(): ExecutionResult<List<AccountBalance>> {
        val result = APIRequestExecutor().readData { retrofitFactory.getApiGateway().getAccountBalance() }
        return when(result) {
            is ExecutionResult.Success -> ExecutionResult.Success(result.data.map { it.mapToAccountBalance() })
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun getAccountBalanceById(id: String): ExecutionResult<AccountBalance> {
        val result = APIRequestExecutor().readData { retrofitFactory.getApiGateway().getAccountBalanceById(id) }
        return when(result) {
            is ExecutionResult.Success -> ExecutionResult.Success(result.data.mapToAccountBalance())
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun checkNewsSubscription(): NewsSubscriptionExecutionResult {
        val result = APIRequestExecutor().readData { retrofitFactory.getApiGateway().checkNewsSubscription() }
        return when (result) {
            is ExecutionResult.Success -> {
                // Here data is a Retrofit Response, so raw().code is the HTTP status; a 404
                // arriving as Success means the user has no subscription.
                if (result.data.raw().code == HttpURLConnection.HTTP_NOT_FOUND)
                    NewsSubscriptionExecutionResult.NoSubscription
                else
                    NewsSubscriptionExecutionResult.SubscriptionExists
            }
            is ExecutionResult.Error -> NewsSubscriptionExecutionResult.SubscriptionExists
        }
    }

    override suspend fun subscribeToNews(): ExecutionResult<Unit> =
        APIRequestExecutor().sendData {
            retrofitFactory.getApiGateway().subscribeToNews()
        }

    override suspend fun isUserIgnoredNewsSubscription(phone: String): Boolean {
        // The ignore list is keyed by phone number, so each phone used on the device is tracked
        // separately.
        return userLocalDataSource.getUserPhonesIgnoredNewsSubscription().contains(phone)
    }

    override suspend fun setUserIgnoredNewsSubscription(phone: String) {
        val oldList = userLocalDataSource.getUserPhonesIgnoredNewsSubscription()
        // Rebuilds the stored collection from the old one plus the phone and writes it back whole.
        userLocalDataSource.setUserPhonesIgnoredNewsSubscription(oldList + phone)
    }

    override suspend fun isUserAuthorized(): Boolean {
        return userLocalDataSource.isUserAuthorized()
    }

    override suspend fun getTelegramConnectionLink(): ExecutionResult<TelegramLink> {
        // The executor result is returned without mapping, unlike the other reads.
        return APIRequestExecutor().readData { retrofitFactory.getApiGateway().getTelegramConnectionLink() }
    }

    override suspend fun getVatRates(): ExecutionResult<List<VatRate>> {
        val result = APIRequestExecutor().readData { retrofitFactory.getApiGateway().getVatRates() }
        return when(result) {
            is ExecutionResult.Success -> {
                // For example, a 204 gives Success(emptyList()), and a different success code with
                // no body also yields an empty list.
                val resp = if (result.data.raw().code == HttpURLConnection.HTTP_NO_CONTENT)
                    emptyList()
                else
                    result.data.body() ?: emptyList()
                ExecutionResult.Success(resp)
            }
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun getCurrentVatRate(): ExecutionResult<VatRate?> {
        val result = APIRequestExecutor().readData { retrofitFactory.getApiGateway().getCurrentVatRate() }
        return when(result) {
            is ExecutionResult.Success -> {
                // takeIf drops a 204 response, so Success(null) means no current rate; other codes
                // return the body, which may itself be null.
                val resp = result.data.takeIf {
                    it.raw().code != HttpURLConnection.HTTP_NO_CONTENT
                }?.body()
                ExecutionResult.Success(resp)
            }
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun saveSelectedVatRate(value: Double): ExecutionResult<VatRate?> {
        // Goes through readData rather than sendData, so the saved rate in the response body is
        // returned, with the same 204 handling as getCurrentVatRate.
        val result = APIRequestExecutor().readData { retrofitFactory.getApiGateway().saveSelectedVatRate(value) }
        return when(result) {
            is ExecutionResult.Success -> {
                val resp = result.data.takeIf {
                    it.raw().code != HttpURLConnection.HTTP_NO_CONTENT
                }?.body()
                ExecutionResult.Success(resp)
            }
            is ExecutionResult.Error -> result
        }
    }

    /**
     * Returns null when nothing is stored, which updateUserProfile uses to decide whether to
     * fetch.
     */
    private fun getLocalUserProfile() = userLocalDataSource.getUserProfile()
}
