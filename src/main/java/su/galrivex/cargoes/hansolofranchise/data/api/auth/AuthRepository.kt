/*
 * Runs phone-based sign-in against the API gateway: it requests a one-time code, logs in with that
 * code and logs out. Each network call is wrapped in runCatching. On failure, only an HTTP 422
 * error body is parsed with Moshi into an error DTO, and its code string picks the AuthError
 * action; any other failure falls back to a generic error dialog. A successful login stores the
 * tokens and user id in UserLocalDataSource. Logout later reads the refresh token from there for
 * the remote call, then clears local data, models, the session, analytics, SPay and notifications.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.auth

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import spay.sdk.SPaySdkApp
import su.galrivex.cargoes.hansolofranchise.analytics.managers.AppMetricaManager
import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthError
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthResult
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthVerifyResponseModel
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.ModelFactory
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource
import su.galrivex.cargoes.hansolofranchise.push.AppNotificationManager
import su.galrivex.cargoes.hansolofranchise.utils.JodaDateJsonAdapter
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

class AuthRepository(
    private val retrofitFactory: IRetrofitFactory,
    private val userLocalDataSource: UserLocalDataSource,
) : IAuthRepository {

    /**
     * Resolved through the provideDependency delegate rather than the constructor, and used only
     * by logout, as is userSessionModel below.
     */
    private val modelFactory: ModelFactory by provideDependency()

    private val userSessionModel: UserSessionModel by provideDependency()

    override suspend fun requestVerificationCode(phone: String): AuthResult<AuthVerifyResponseModel, AuthError> {
        // Any exception thrown by the gateway call or by building the model is captured here
        // instead of propagating.
        val responseModelResult = runCatching {
            val response = retrofitFactory.apiGateway.authVerify(AuthVerifyRequestDto(phone))
            AuthVerifyResponseModel(
                nextResendDate = response.nextResendDate,
                nextResendAfterSeconds = response.nextResendAfterSeconds,
            )
        }

        if (responseModelResult.isSuccess) {
            return AuthResult(result = responseModelResult.getOrThrow())
        }

        // This is non-null here, because the success case has already returned.
        val exception = responseModelResult.exceptionOrNull()

        // Only a 422 response is parsed. Other HTTP codes and network or IO errors leave errorDto
        // null, which leads to the generic dialog with the exception attached.
        val errorDto =
            if (exception is HttpException && exception.code() == 422) {
                runCatching {
                    // A missing error body returns null from the lambda, so it is treated the same
                    // as a parse failure.
                    val errorContent = exception.response()?.errorBody()?.source() ?: return@runCatching null

                    // A Moshi instance is built on each parsed failure. The Joda date adapter is
                    // added before the reflective Kotlin factory, so it takes precedence for the
                    // types it handles.
                    val moshi = Moshi.Builder()
                        .add(JodaDateJsonAdapter())
                        .add(KotlinJsonAdapterFactory())
                        .build()

                    val adapter = moshi.adapter(AuthVerifyErrorDto::class.java)

                    // Malformed JSON throws, and getOrNull turns that into null. A literal JSON
                    // null also yields null.
                    adapter.fromJson(errorContent)
                }.getOrNull()
            } else {
                null
            }

        // The branches are tested in order, so a recognised code wins even when the DTO also
        // carries a message. For example, code "UserNotRegistered" with a message gives
        // SHOW_USER_NOT_REGISTERED and the message is dropped.
        return when {
            errorDto == null -> {
                AuthResult(
                    error = AuthError(
                        actionType = AuthError.ActionType.SHOW_OTHER_ERROR_DIALOG,
                        throwable = exception
                    )
                )
            }
            errorDto.code == "ConfirmationCodeVerifyAttemptsExceeded" -> {
                AuthResult(error = AuthError(actionType = AuthError.ActionType.SHOW_BLOCKING_DIALOG))
            }
            // A blocked code passes nextResendAfterSeconds so the screen can restart its resend
            // countdown.
            errorDto.code == "ConfirmationCodeBlocked" -> {
                AuthResult(
                    error = AuthError(
                        actionType = AuthError.ActionType.UPDATE_CODE_RESEND_DATE,
                        message = errorDto.toErrorMessageOrNull(),
                        nextResendAfterSeconds = errorDto.nextResendAfterSeconds,
                    )
                )
            }
            errorDto.code == "UserNotSupported" -> {
                AuthResult(error = AuthError(actionType = AuthError.ActionType.SHOW_USER_NOT_SUPPORTED))
            }
            errorDto.code == "UserNotRegistered" -> {
                AuthResult(error = AuthError(actionType = AuthError.ActionType.SHOW_USER_NOT_REGISTERED))
            }
            // A 422 with an unrecognised code still shows its text when toErrorMessageOrNull
            // yields one.
            errorDto.toErrorMessageOrNull() != null -> {
                AuthResult(
                    error = AuthError(
                        actionType = AuthError.ActionType.SHOW_ERROR_MESSAGE,
                        message = errorDto.toErrorMessageOrNull()
                    )
                )
            }
            else -> {
                // Reached for a parsed 422 with an unknown code and no usable message; the
                // HttpException is passed along.
                AuthResult(
                    error = AuthError(
                        actionType = AuthError.ActionType.SHOW_OTHER_ERROR_DIALOG,
                        throwable = exception
                    )
                )
            }
        }
    }

    override suspend fun login(
        phone: String,
        code: String,
        authMode: AuthMode
    ): AuthResult<Unit, AuthError> {
        // The token write is inside runCatching, so a failure while storing tokens is also
        // reported as a login error.
        val responseModelResult = runCatching {
            val deviceId = DeviceInformationManager.deviceId
            val deviceModel = DeviceInformationManager.deviceModel
            val authRequestDto = AuthLoginRequestDto(
                phoneNumber = phone,
                verificationCode = code,
                deviceId = deviceId,
                deviceName = deviceModel,
                authMode = authMode,
            )

            val authLoginResponseDto = retrofitFactory.apiGateway.authLogin(authRequestDto)

            // Tokens and the user id are saved only after authLogin returns a response.
            userLocalDataSource.setAuthorizationTokensAndUserId(
                accessToken = authLoginResponseDto.accessToken.token,
                refreshToken = authLoginResponseDto.refreshToken.token,
                userId = authLoginResponseDto.userId,
            )
        }

        if (responseModelResult.isSuccess) {
            return AuthResult(result = Unit)
        }

        val exception = responseModelResult.exceptionOrNull()

        val errorDto =
            if (exception is HttpException && exception.code() == 422) {
                runCatching {
                    val errorContent = exception.response()?.errorBody()?.source() ?: return@runCatching null

                    val moshi = Moshi.Builder()
                        .add(JodaDateJsonAdapter())
                        .add(KotlinJsonAdapterFactory())
                        .build()

                    val adapter = moshi.adapter(AuthLoginErrorDto::class.java)

                    adapter.fromJson(errorContent)
                }.getOrNull()
            } else {
                null
            }

        // When errorDto is null this is null too, so the null-check branch below covers non-422
        // failures, unreadable bodies and messageless DTOs alike.
        val errorMessage = errorDto?.toErrorMessageOrNull()

        return when {

            // This is the only code special-cased for login. A null errorDto makes the safe call
            // compare null and fall through.
            errorDto?.code == "ConfirmationCodeLongBlocked" -> {
                AuthResult(error = AuthError(actionType = AuthError.ActionType.SHOW_BLOCKING_DIALOG))
            }

            errorMessage == null -> {
                AuthResult(
                    error = AuthError(
                        actionType = AuthError.ActionType.SHOW_OTHER_ERROR_DIALOG,
                        throwable = exception
                    )
                )
            }

            else -> {
                AuthResult(
                    error = AuthError(
                        actionType = AuthError.ActionType.SHOW_ERROR_MESSAGE,
                        message = errorMessage
                    )
                )
            }
        }
    }

    /**
     * Intentionally empty implementation of the interface member.
     */
    override fun fakeLogin() {}

    /**
     * logoutRemote must run before clearUserLocalData, because it reads the stored refresh token.
     * The local steps run whether or not the remote call succeeded.
     */
    override suspend fun logout(needLogoutRemote: Boolean): AuthResult<Unit, AuthError> {
        if (needLogoutRemote) {
            logoutRemote()
        }

        userLocalDataSource.clearUserLocalData()
        modelFactory.resetModelsIfResettable()
        userSessionModel.finishUserSession()
        AppMetricaManager.logout()

        SPaySdkApp.getInstance().logout()

        // Notifications are cancelled on the Main dispatcher, while the steps before it run on the
        // caller's context.
        withContext(Dispatchers.Main) {
            AppNotificationManager.cancelAllAppNotifications()
        }

        // Returned with no arguments in every case, even when the remote logout failed.
        return AuthResult()
    }

    /**
     * Domain switching and listing are delegated entirely to the retrofit factory; the mocks flag
     * is passed through unchanged.
     */
    override fun setGlobalUrl(baseUrl: String, mocks: Boolean) =
        retrofitFactory.setNewDomain(baseUrl, mocks)

    override fun getGlobalUrl(): String = retrofitFactory.currentDomain

    override fun getUrlsList(): List<String> = retrofitFactory.domainList

    /**
     * Empty suspend body, so calling it has no effect.
     */
    override suspend fun updatePhoneInfo() {
    }

    override suspend fun updateUserProfileMetrics() {
        AppMetricaManager.updateUserProfile()
    }

    private suspend fun logoutRemote() {
        // A missing refresh token is sent as an empty string rather than skipping the request.
        val token = userLocalDataSource.getRefreshToken().orEmpty()
        val deviceId = DeviceInformationManager.deviceId

        val logoutRequest = AuthLogoutRequestDto(
            refreshToken = token,
            deviceId = deviceId,
        )

        // Remote logout failures are ignored; local logout proceeds regardless
        runCatching {
            retrofitFactory.apiGateway.authLogout(logoutRequest)
        }
    }
}
