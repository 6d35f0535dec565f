/*
 * Declares the contract for reading and changing the signed-in user's data. Callers can check
 * authorization, read the locally stored profile and roles, or observe the profile as a Flow.
 * Server-backed operations such as VAT rates, account balances, news and channel subscriptions,
 * and the Telegram link return ExecutionResult wrappers rather than throwing. Whether the
 * news-subscription prompt was ignored is tracked per phone number.
 */
package su.galrivex.cargoes.hansolofranchise.model.user

import kotlinx.coroutines.flow.Flow
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.TelegramLink
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.news_subscription.NewsSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile

interface IUserRepository : ApplicationSingleton.IDependency {

    suspend fun isUserAuthorized(): Boolean

    /**
     * Returns a non-null UserProfile, whereas subscribeToUserProfile can emit null.
     */
    suspend fun getUserProfileFromLocalStore(): UserProfile

    fun subscribeToUserProfile(): Flow<UserProfile?>

    suspend fun getUserRolesFromLocalStore(): List<UserRole>

    suspend fun getVatRates(): ExecutionResult<List<VatRate>>

    suspend fun getAccountBalance(): ExecutionResult<List<AccountBalance>>

    suspend fun getAccountBalanceById(id: String): ExecutionResult<AccountBalance>

    suspend fun getCurrentVatRate(): ExecutionResult<VatRate?>

    suspend fun subscribeToNews(): ExecutionResult<Unit>

    suspend fun getTelegramConnectionLink(): ExecutionResult<TelegramLink>

    /**
     * Takes a raw rate value and returns the resulting VatRate, which may be null.
     */
    suspend fun saveSelectedVatRate(value: Double): ExecutionResult<VatRate?>

    /**
     * Overload that switches one subscription on or off as a whole.
     */
    suspend fun updateUserSubscription(subscriptionId: String, isSubscribed: Boolean): ExecutionResult<Unit>

    /**
     * Overload that sets which delivery channels are enabled for the subscription, identified by
     * name strings.
     */
    suspend fun updateUserSubscription(subscriptionId: String, channels: List<String>): ExecutionResult<Unit>

    suspend fun getUserSubscription(): ExecutionResult<List<UserSubscription>>

    /**
     * Returns nothing, so callers see any refreshed profile only through the local store or
     * subscribeToUserProfile.
     */
    suspend fun updateUserProfile()

    suspend fun checkNewsSubscription(): NewsSubscriptionExecutionResult

    /**
     * The pair below keys the ignored state by phone, so different users on the same device are
     * tracked separately.
     */
    suspend fun isUserIgnoredNewsSubscription(phone: String): Boolean
    suspend fun setUserIgnoredNewsSubscription(phone: String)

}
