/*
 * Reacts to HTTP 403 responses on paths not containing the dashboards endpoint by refetching the
 * current user's roles. On success it opens the dashboard with an explanation of the error, and
 * otherwise it logs out. The roles read before the request are compared with the stored roles
 * inside a lock on the shared OkHttp client. Only a call that still sees unchanged roles refreshes
 * them, so concurrent forbidden calls do not all repeat the refresh. The response is returned
 * unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.interceptors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.Response
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource
import su.galrivex.cargoes.hansolofranchise.router.IAppRouter
import su.galrivex.cargoes.hansolofranchise.utils.DbManager
import su.galrivex.cargoes.hansolofranchise.utils.MoshiProvider
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class ForbiddenAccessErrorInterceptor : Interceptor {

    private val retrofitFactory: IRetrofitFactory by provideDependency()
    private val authRepository: IAuthRepository by provideDependency()
    private val appRouter: IAppRouter by provideDependency()
    private val userLocalDataSource: UserLocalDataSource = UserLocalDataSource(
        provideDependency<MoshiProvider>().value.moshi,
        provideDependency<DbManager>().value
    )

    override fun intercept(chain: Interceptor.Chain): Response {
        // The snapshot is taken before proceeding, so a role refresh made by another request
        // during this call shows up as a difference below.
        val alreadyAuthedRoles = userLocalDataSource.getUserRoles()
        val response = chain.proceed(chain.request())
        val throwedForbiddenError = response.code == 403
        val shouldCheckRolesAndUpdateIfNeed =
            !response.request.url.encodedPath.contains(EXPECT_END_POINT)
        if (throwedForbiddenError && shouldCheckRolesAndUpdateIfNeed) {
            synchronized(retrofitFactory.okHttpClientInstance) {
                // Skip if another request has already refreshed the roles meanwhile
                if (userLocalDataSource.getUserRoles() == alreadyAuthedRoles) {
                    // runBlocking keeps this thread, and the lock, until the refresh and
                    // navigation finish, with the router calls made on the main dispatcher.
                    runBlocking(Dispatchers.Main) {
                        if (tryUpdateUserRoles()) {
                            openDashboard()
                        } else {
                            logout()
                        }
                    }
                }
            }
        }
        return response
    }

    /**
     * Returns true only when the current-user call succeeds, after storing its roles; an error
     * result returns false with the stored roles untouched.
     */
    private suspend fun tryUpdateUserRoles(): Boolean {
        val executor = APIRequestExecutor()
        val result = executor.readData {
            retrofitFactory.apiGatewayForInterceptor.getCurrentUser()
        }
        return when (result) {
            is ExecutionResult.Success -> {
                userLocalDataSource.setUserRoles(result.data.roles)
                true
            }
            is ExecutionResult.Error -> false
        }
    }

    private fun logout() {
        // Local logout runs on Default, then router logout switches to Main; the job is not
        // awaited, so intercept returns without waiting for it.
        CoroutineScope(Dispatchers.Default).launch {
            authRepository.logout()
            withContext(Dispatchers.Main) {
                appRouter.logout()
            }
        }
    }

    private fun openDashboard() {
        appRouter.openDashboardAndExplainForbiddenError()
    }

    companion object {
        const val EXPECT_END_POINT = "api/v1/reports/dashboards/"
    }
}
