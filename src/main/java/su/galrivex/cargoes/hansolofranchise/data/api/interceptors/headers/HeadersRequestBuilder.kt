/*
 * Copies an already built OkHttp request and sets the app's standard headers on the copy: client
 * version, bearer authorization, device id, user session, Android version, client time and app id.
 * Values are read each time addHeadersToRequest runs, so a rebuild after a token refresh carries
 * whatever KeyValueStore.accessToken holds at that moment. Every header is set with replace
 * semantics. A header whose value is absent is skipped, which leaves any value the source request
 * already had.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.interceptors.headers

import android.os.Build
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationVersion
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

/**
 * Конструктор набора заголовков с обновлением в runtime
 *
 * @param request [Request] собранный запрос
 */
internal class HeadersRequestBuilder(
    request: Request
) {

    /**
     * Every add method mutates this copy, and build() produces the result. The source request
     * itself is not changed.
     */
    private val requestBuilder = request.newBuilder()

    private val appVersion: String
        get() = provideApplicationVersion()

    private val androidVersion: String
        get() = Build.VERSION.RELEASE

    /**
     * Геттер для получения значения "UserSession" из модели "UserSessionModel"
     */
    private val userSession: String?
        get() {
            val userSessionModel = provideModel<UserSessionModel>()
            // runBlocking blocks the calling network thread until the suspend getUserSession
            // returns. The model is looked up again on every access.
            return runBlocking { userSessionModel.getUserSession() }
        }

    /**
     * Установка всех заголовков запроса, включая авторизацию и текущее время
     *
     * @return [Request]
     */
    fun addHeadersToRequest(): Request {
        // The header names are all distinct and each is set with replace semantics, so the order
        // of these calls does not change the result.
        addClientVersionHeader()
        addAuthorizationHeader()
        addDeviceIdHeader()
        addUserSessionHeader()
        addAndroidVersionHeader()
        addClientTimeHeader()
        addAppIdHeader()

        return requestBuilder.build()
    }

    private fun addAndroidVersionHeader() {
        addOrReplaceHeader(HEADER_ANDROID_VERSION, androidVersion)
    }

    private fun addClientVersionHeader() {
        addOrReplaceHeader(HEADER_CLIENT_VERSION, appVersion)
    }

    /**
     * Задать/Заменить заголовок `X-Client-Time`
     */
    private fun addClientTimeHeader() {
        // текущее время в часовом поясе устройства
        val nowZoned = DateTime.now().withZone(DateTimeZone.getDefault())
        val timestamp = JodaFormatPatterns.dateTimeWithTimeZone(nowZoned)
        // A null timestamp sets nothing, so any X-Client-Time already on the source request stays
        // as it was.
        if (timestamp != null) {
            addOrReplaceHeader(HEADER_CLIENT_TIME, timestamp)
        }
    }

    /**
     * Установка заголовка авторизации при авторизации
     */
    private fun addAuthorizationHeader() {
        // A null or empty token adds nothing and leaves any Authorization header from the source
        // request in place. For example, token abc gives "Authorization: Bearer abc".
        KeyValueStore.accessToken?.takeIf { it.isNotEmpty() }?.let {
            addOrReplaceHeader(HEADER_AUTHORIZATION, "$AUTHORIZATION_HEADER_VALUE_PREFIX $it")
        }
    }

    /**
     * Установка хедера идентификатора устройства
     */
    private fun addDeviceIdHeader() {
        addOrReplaceHeader(HEADER_DEVICE_ID, DeviceInformationManager.getDeviceId())
    }

    /**
     * Установка сессионного значения, полученного из [UserSessionModel],
     * в хедер [HeadersRequestBuilder.HEADER_USER_SESSION] (передается при каждом запросе)
     */
    private fun addUserSessionHeader() {
        // Without a session value the header is skipped rather than sent empty.
        val sessionValue = userSession ?: return
        addOrReplaceHeader(
            HEADER_USER_SESSION,
            sessionValue
        )
    }

    private fun addAppIdHeader() {
        addOrReplaceHeader(HEADER_APP_ID, DeviceInformationManager.getAppId())
    }

    @Suppress("SameParameterValue")
    private fun addOrReplaceHeader(name: String, value: String) {
        // Request.Builder.header removes every existing value with this name before setting the
        // new one, unlike addHeader.
        requestBuilder.header(name, value)
    }

    private companion object {

        const val HEADER_AUTHORIZATION = "Authorization"
        const val HEADER_DEVICE_ID = "X-Device-Id"
        const val HEADER_CLIENT_VERSION = "X-Client-Version"
        const val HEADER_CLIENT_TIME = "X-Client-Time"
        const val HEADER_ANDROID_VERSION = "X-MobileOsVersion"
        const val HEADER_USER_SESSION = "X-User-Session"
        const val HEADER_APP_ID = "X-App-Id"
        const val AUTHORIZATION_HEADER_VALUE_PREFIX = "Bearer"
    }
}
