/*
 * Passes profile, role, subscription, balance, VAT rate, Telegram link and authorization requests
 * straight to the injected IUserRepository and returns its results unchanged. The only state held
 * here is a flag that records a news-subscription check. That flag makes
 * isUserIgnoredNewsSubscription answer true after any checkNewsSubscription call until reset
 * clears it. Whether the user ignored news is also stored through the repository, keyed by the
 * phone number from the locally stored profile.
 */
package su.galrivex.cargoes.hansolofranchise.model.user

import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.subscriptions.TelegramLink
import su.galrivex.cargoes.hansolofranchise.core.entities.user.UserRole
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.news_subscription.NewsSubscriptionExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscription
import su.galrivex.cargoes.hansolofranchise.data.api.dto.account.AccountBalance
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile

class UserModelProd(
    private val userRepository: IUserRepository,
) : UserModel {
    /**
     * Lives only as long as this instance. It is set by checkNewsSubscription and cleared by
     * reset, and nothing else touches it.
     */
    private var isUserNewsSubscriptionChecked = false

    override suspend fun getUserProfile(): UserProfile {
        return userRepository.getUserProfileFromLocalStore()
    }

    override suspend fun getUserRoles(): List<UserRole> {
        return userRepository.getUserRolesFromLocalStore()
    }

    override suspend fun getUserSubscription(): ExecutionResult<List<UserSubscription>> {
        return userRepository.getUserSubscription()
    }

    override suspend fun getAccountBalance(): ExecutionResult<List<AccountBalance>> {
        return userRepository.getAccountBalance()
    }

    override suspend fun getAccountBalanceById(id: String): ExecutionResult<AccountBalance> {
        return userRepository.getAccountBalanceById(id)
    }

    override suspend fun updateUserSubscription(
        subscriptionId: String,
        isSubscribed: Boolean
    ): ExecutionResult<Unit> {
        return userRepository.updateUserSubscription(subscriptionId, isSubscribed)
    }

    override suspend fun updateUserSubscription(
        subscriptionId: String,
        enabledChannels: List<String>
    ): ExecutionResult<Unit> {
        return userRepository.updateUserSubscription(subscriptionId, enabledChannels)
    }

    override suspend fun checkNewsSubscription(): NewsSubscriptionExecutionResult {
        // The flag is raised before the repository call, so it stays true even if the check
        // returns a failure result or throws.
        isUserNewsSubscriptionChecked = true
        return userRepository.checkNewsSubscription()
    }

    override suspend fun subscribeToNews(): ExecutionResult<Unit> {
        return userRepository.subscribeToNews()
    }

    override suspend fun isUserIgnoredNewsSubscription(): Boolean {
        val user = userRepository.getUserProfileFromLocalStore()
        // The repository lookup is the left operand, so it runs on every call. A missing profile
        // or phone number passes the empty string as the key. The answer is true if either the
        // stored ignore mark for that number or the in-memory flag is set.
        return userRepository.isUserIgnoredNewsSubscription(user?.phoneNumber ?: "")
            || isUserNewsSubscriptionChecked
    }

    override suspend fun setUserIgnoredNewsSubscription() {
        // Reads the profile from the same local store as isUserIgnoredNewsSubscription, so the
        // phone-number key written here matches the one read there.
        val user = getUserProfile()
        userRepository.setUserIgnoredNewsSubscription(user?.phoneNumber ?: "")
    }

    override suspend fun isUserAuthorized(): Boolean {
        return userRepository.isUserAuthorized()
    }

    override suspend fun getTelegramConnectionLink(): ExecutionResult<TelegramLink> {
        return userRepository.getTelegramConnectionLink()
    }

    override suspend fun getVatRates(): ExecutionResult<List<VatRate>> {
        return userRepository.getVatRates()
    }

    override suspend fun getCurrentVatRate(): ExecutionResult<VatRate?> {
        return userRepository.getCurrentVatRate()
    }

    override suspend fun saveSelectedVatRate(value: Double): ExecutionResult<VatRate?> {
        return userRepository.saveSelectedVatRate(value)
    }

    /**
     * Clears only the in-memory flag. Ignore marks already saved through the repository stay as
     * they are.
     */
    override fun reset() {
        isUserNewsSubscriptionChecked = false
    }
}
