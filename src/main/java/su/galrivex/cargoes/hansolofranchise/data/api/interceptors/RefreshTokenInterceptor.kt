package su.galrivex.cargoes.hansolofranchise.data.api.interceptors

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Call
import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthRefreshRequestDto
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthRefreshResponseDto
import su.galrivex.cargoes.hansolofranchise.data.api.interceptors.headers.HeadersRequestBuilder
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.model.settings.SettingsLocalDataSource
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource
import su.galrivex.cargoes.hansolofranchise.router.IAppRouter
import su.galrivex.cargoes.hansolofranchise.utils.DbManager
import su.galrivex.cargoes.hansolofranchise.utils.MoshiProvider
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * Перехватчик обновления токенов авторизации при ответе 401
 */
class RefreshTokenInterceptor : Interceptor {
    private val retrofitFactory: IRetrofitFactory by provideDependency()
    private val appRouter: IAppRouter by provideDependency()
    private val authRepository: IAuthRepository by provideDependency()
    private val moshiProvider: MoshiProvider by provideDependency()
    private val userLocalDataSource = UserLocalDataSource(
        moshiProvider.moshi,
        provideDependency<DbManager>().value
    )
    private val settingsLocalDataSource =
        SettingsLocalDataSource(moshiProvider.moshi)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read before the call so that, after a 401, a token changed by another thread can be told
        // apart from a failed refresh.
        val oldAccessToken = userLocalDataSource.getAccessToken()
        val response = chain.proceed(request)

        // Если токен недоступен
        if (response.code == 401) {
            // Only one thread at a time refreshes, using the shared client as the lock. Threads
            // that waited here then see the changed token and skip the refresh.
            synchronized(retrofitFactory.okHttpClientInstance) { // Критическая секция
                val currentAccessToken = userLocalDataSource.getAccessToken()
                // The request is retried once only. A second 401 is returned as it is, with no
                // further refresh.
                return if (currentAccessToken != oldAccessToken || tryRefreshTokens()) { // Если access token обновился (разные значения) или удалось обновить токены
                    // Пересобираю заголовки с актуальным токеном и повторяю запрос
                    response.close()
                    val newRequest = HeadersRequestBuilder(request).addHeadersToRequest()
                    // The rebuilt headers replace the Authorization header only when a non-empty
                    // token is stored. Otherwise the old header stays on the request.
                    chain.proceed(newRequest)
                } else { // Если не удалось обновить токены
                    // Logout
                    logout()
                    // After a failed refresh, the original 401 response is returned to the caller.
                    response
                }
            }
        }

        return response
    }

    /**
     * Попытка обновления токенов авторизации.
     * По завершении обновления происходит обновление локальных токенов авторизации, userId
     * и выполняется очистка поиска в настройках
     */
    private fun tryRefreshTokens(): Boolean {
        // The loop stops early on success or on 422. The final result is checked again, so a 422,
        // a null response or used-up attempts give false and lead to logout.
        return areTokensRefreshed(executeRefreshCall { response ->
            areTokensRefreshed(response).also { refreshedTokens ->
                if (refreshedTokens) {
                    // The body is non-null here because areTokensRefreshed has just checked it.
                    updateTokensAndUserId(response.body()!!)
                    clearSettingsLocalDataToRefresh()
                }
            } || isRefreshTokenExpired(response)
        })
    }

    /**
     * Выполняет вызов authRefreshSynchronously и блокирует текущий поток
     *
     * @param predicateForBreak условие завершения попыток выполнения запроса
     *
     * @return ответ на authRefreshSynchronously или null
     */
    private fun executeRefreshCall(predicateForBreak: (retrofit2.Response<AuthRefreshResponseDto>) -> Boolean): retrofit2.Response<AuthRefreshResponseDto>? {
        val authRefreshRequestDto = createAuthRefreshRequestBody()
        var call: Call<AuthRefreshResponseDto>? = null
        var response: retrofit2.Response<AuthRefreshResponseDto>? = null
        // At most REFRESH_REQUEST_REPEAT_COUNT (3) attempts are made, all with the same body built
        // once above. Exceptions are swallowed and the loop goes on. The last response received is
        // kept, and it is null if every attempt threw.
        for (i in 1..REFRESH_REQUEST_REPEAT_COUNT) {
            try {
                // Cancels the previous attempt's call before a new one is created.
                call?.cancel()
                call =
                    retrofitFactory.apiGatewayForInterceptor.authRefreshSynchronously(
                        authRefreshRequestDto
                    )
                response = call.execute()
                if (predicateForBreak(response)) {
                    break
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
        return response
    }

    /**
     * Проверка обновления токенов
     * @param response Response<AuthRefreshResponseDto> Response на authRefreshSynchronously
     * @return true если response successful И не равен null И тело не равно null
     */
    private fun areTokensRefreshed(response: retrofit2.Response<AuthRefreshResponseDto>?): Boolean {
        return response != null && response.isSuccessful && response.body() != null
    }

    /**
     * Проверка истечения refresh токена
     * @param response Response<AuthRefreshResponseDto> Response на authRefreshSynchronously
     * @return true если response не равен null И код ответа равен 422
     */
    private fun isRefreshTokenExpired(response: retrofit2.Response<AuthRefreshResponseDto>?): Boolean {
        // A 422 is taken as an expired refresh token. It ends the retries, and the caller then
        // logs out.
        return response != null && response.code() == 422
    }

    /**
     * Обновление значний токенов авторизации и userId
     *
     * @param authRefreshResponseDto [AuthRefreshResponseDto] Данные для обновления токенов авторизации и userId
     */
    private fun updateTokensAndUserId(authRefreshResponseDto: AuthRefreshResponseDto) {
        userLocalDataSource.setAuthorizationTokensAndUserId(
            authRefreshResponseDto.accessToken.token,
            authRefreshResponseDto.refreshToken.token, authRefreshResponseDto.userId
        )
    }

    private fun clearSettingsLocalDataToRefresh() {
        settingsLocalDataSource.clearCargosSearchLocalData()
    }

    /**
     * Выход
     */
    private fun logout() {
        // Blocks the network thread, while it still holds the client lock, until both logout steps
        // have finished on the main thread.
        runBlocking(Dispatchers.Main) {
            authRepository.logout(false)
            appRouter.logout()
        }
    }

    /**
     * A missing refresh token is sent as an empty string.
     */
    private fun createAuthRefreshRequestBody(): AuthRefreshRequestDto {
        return AuthRefreshRequestDto(
            refreshToken = userLocalDataSource.getRefreshToken().orEmpty(),
            deviceName = DeviceInformationManager.deviceModel,
            deviceId = DeviceInformationManager.getDeviceId()
        )
    }

    private companion object {
        const val REFRESH_REQUEST_REPEAT_COUNT = 3
    }
}
