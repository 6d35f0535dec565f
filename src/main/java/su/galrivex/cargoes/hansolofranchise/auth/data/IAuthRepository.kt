/*
 * Defines the auth data contract as an application singleton dependency. It covers choosing the
 * server URL, requesting a verification code, and login and logout, whose results come back as
 * AuthResult with AuthError. It also includes refreshes of phone and profile data.
 */
package su.galrivex.cargoes.hansolofranchise.auth.data

import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthError
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthResult
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthVerifyResponseModel
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface IAuthRepository : ApplicationSingleton.IDependency {
    fun getUrlsList(): List<String>
    fun getGlobalUrl(): String
    /**
     * Implementations that do not override this property get true.
     */
    val showWelcomeScreen: Boolean
        get() = true

    suspend fun requestVerificationCode(
        phone: String,
    ): AuthResult<AuthVerifyResponseModel, AuthError>

    suspend fun login(phone: String, code: String, authMode: AuthMode): AuthResult<Unit, AuthError>

    /**
     * By default a logout also asks for remote logout. Passing false requests only the local
     * logout.
     */
    suspend fun logout(needLogoutRemote: Boolean = true): AuthResult<Unit, AuthError>

    suspend fun updatePhoneInfo()

    suspend fun updateUserProfileMetrics()

    fun setGlobalUrl(baseUrl: String, mocks: Boolean)
    fun fakeLogin()
}
