/*
 * Defines the user operations offered to higher layers, and it also extends ResettableModel. Most
 * calls match IUserRepository, but the profile and role getters omit the local-store wording.
 * There is no profile Flow and no profile refresh. The news-ignore pair takes no phone number, so
 * an implementation must work out whose state to read or write.
 */
package su.galrivex.cargoes.hansolofranchise.model.user

import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.TelegramLink
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.news_subscription.NewsSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.model.ResettableModel
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile

interface UserModel : ResettableModel {

    suspend fun isUserAuthorized(): Boolean

    /**
     * Returns a non-null profile, matching the repository's local-store getter rather than its
     * nullable Flow.
     */
    suspend fun getUserProfile(): UserProfile

    suspend fun getUserRoles(): List<UserRole>

    suspend fun getVatRates(): ExecutionResult<List<VatRate>>

    suspend fun getAccountBalance(): ExecutionResult<List<AccountBalance>>

    suspend fun getAccountBalanceById(id: String): ExecutionResult<AccountBalance>

    suspend fun getCurrentVatRate(): ExecutionResult<VatRate?>

    suspend fun subscribeToNews(): ExecutionResult<Unit>

    suspend fun getTelegramConnectionLink(): ExecutionResult<TelegramLink>

    suspend fun saveSelectedVatRate(value: Double): ExecutionResult<VatRate?>

    suspend fun updateUserSubscription(subscriptionId: String, isSubscribed: Boolean): ExecutionResult<Unit>

    /**
     * The parameter is named enabledChannels here but channels in the repository; both carry the
     * same list of channel names.
     */
    suspend fun updateUserSubscription(subscriptionId: String, enabledChannels: List<String>): ExecutionResult<Unit>

    suspend fun getUserSubscription(): ExecutionResult<List<UserSubscription>>

    suspend fun checkNewsSubscription(): NewsSubscriptionExecutionResult

    /**
     * Unlike the repository versions, these take no phone argument, so the implementation must
     * supply the current user's phone.
     */
    suspend fun isUserIgnoredNewsSubscription() : Boolean
    suspend fun setUserIgnoredNewsSubscription()
}
