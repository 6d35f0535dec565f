/*
 * Fetches the current user and the support phone from the API in parallel and caches them in the
 * local user store only when every task succeeds. preloadData fills the shared results field,
 * checks it for any Error, and only then lets the private getters cast entries by fixed position
 * and pass them to the save helpers. One failed request leaves the store untouched and yields
 * PreloadDataResult.Error.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import su.galrivex.cargoes.hansolofranchise.auth.data.api.PreloadDataResult
import su.galrivex.cargoes.hansolofranchise.auth.data.preload_data.IPreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.core.entities.support.SupportPhone
import su.galrivex.cargoes.hansolofranchise.core.entities.user.User
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.SupportPhoneResponse
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.UserProfile

class PreloadDataRepository(
    private val retrofitFactory: IRetrofitFactory,
    private val userLocalDataSource: UserLocalDataSource,
) : IPreloadDataRepository {

    private val apiRequestExecutor = APIRequestExecutor()
    /**
     * Overwritten by each preloadData call and read by the helpers below, so they only see the
     * latest run's outcomes.
     */
    private var results: List<ExecutionResult<*>> = emptyList()

    override suspend fun preloadData(): PreloadDataResult<Any> {
        return coroutineScope {
            // Result order matches the *_REQUEST_POSITION constants; the last task keeps
            // the whole preload running for at least DEFAULT_DELAY_IN_MILLISECONDS.
            val tasks = listOf(
                async { apiRequestExecutor.readData { retrofitFactory.apiGateway.getCurrentUser() } },
                async { apiRequestExecutor.readData { retrofitFactory.apiGateway.getSupportPhone() } },
                async { delay(DEFAULT_DELAY_IN_MILLISECONDS); ExecutionResult.Success(Unit) },
            )

            results = tasks.awaitAll()

            // A single Error discards both payloads: if the support phone fails while the user
            // loads, nothing is saved.
            if (isLoadedWithError().not()) {
                saveCurrentUserToLocalStore()
                saveSupportPhoneToLocalStore()
                PreloadDataResult.Success(Unit)
            } else {
                PreloadDataResult.Error
            }
        }
    }

    private fun isLoadedWithError(): Boolean {
        return results.any { it is ExecutionResult.Error }
    }

    private fun saveCurrentUserToLocalStore() {
        val currentUser = getCurrentUser()
        userLocalDataSource.setUserProfile(createUserProfile(currentUser))
        // Null entries are dropped from the role list; a null user or null roles stores null.
        userLocalDataSource.setUserRoles(currentUser?.roles?.filterNotNull())
    }

    private fun saveSupportPhoneToLocalStore() {
        userLocalDataSource.setSupportPhoneNumber(getSupportPhone()?.phoneNumber)
    }

    /**
     * The cast presumes the entry is a Success, which holds only after the error check in
     * preloadData has passed.
     */
    private fun getCurrentUser(): User? {
        return (results[CURRENT_USER_REQUEST_POSITION] as ExecutionResult.Success<User?>).data
    }

    private fun getSupportPhone(): SupportPhone? {
        return (results[SUPPORT_PHONE_REQUEST_POSITION] as ExecutionResult.Success<SupportPhoneResponse?>).data?.supportPhone
    }

    /**
     * A null user yields empty strings for names, phone and email and a null middle name.
     */
    private fun createUserProfile(user: User?): UserProfile {
        return UserProfile(
            firstName = user?.firstName.orEmpty(),
            lastName = user?.lastName.orEmpty(),
            middleName = user?.middleName,
            phoneNumber = user?.phoneNumber.orEmpty(),
            email = user?.email.orEmpty()
        )
    }

    private companion object {
        /**
         * 3000 ms: if both requests finish in one second, preloadData still returns after about
         * three.
         */
        const val DEFAULT_DELAY_IN_MILLISECONDS = 3000L
        const val CURRENT_USER_REQUEST_POSITION = 0
        const val SUPPORT_PHONE_REQUEST_POSITION = 1
    }
}
