/*
 * Stores the session string and extension time in shared preferences, reads the timeout from
 * Firebase Remote Config and sends the extend call through a Retrofit gateway. Null or empty
 * inputs remove stored entries instead of writing them, and reads turn the stored values back into
 * nullable results.
 */
package su.galrivex.cargoes.hansolofranchise.model.user_session

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.ExtendUserSessionRequestBody
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationVersion
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.UserSessionSharedPreferences

class UserSessionRepository(
    private val retrofitFactory: IRetrofitFactory,
    private val remoteConfig: FirebaseRemoteConfig
) : IUserSessionRepository {

    /**
     * One executor per repository instance, shared by every extend request.
     */
    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun sendExtendUserSessionRequest(): ExecutionResult<Unit> {
        val requestBody = ExtendUserSessionRequestBody(
            DeviceInformationManager.deviceId,
            DeviceInformationManager.deviceModel,
            provideApplicationVersion()
        )
        // The gateway is obtained inside the block on each call, and whatever sendData returns is
        // passed back as the ExecutionResult.
        return apiRequestExecutor.sendData {
            val apiGateway = retrofitFactory.getApiGateway()
            apiGateway.extendUserSession(requestBody)
        }
    }

    override suspend fun saveUserSession(userSession: String?) {
        // An empty string is handled like null, so it clears the stored session instead of saving
        // a blank one.
        if (userSession.isNullOrEmpty()) {
            UserSessionSharedPreferences.removeUserSession()
        } else {
            UserSessionSharedPreferences.saveUserSession(userSession)
        }
    }

    override suspend fun saveUserSessionLastExtensionTime(dateTime: DateTime?) {
        if (dateTime == null) {
            UserSessionSharedPreferences.removeUserSessionLastExtensionTime()
        } else {
            // Stored as epoch milliseconds, which the DateTime constructor on read turns back into
            // the same instant.
            UserSessionSharedPreferences.saveUserSessionLastExtensionTime(dateTime.millis)
        }
    }

    override suspend fun getUserSessionFromLocalStore(): String? {
        return UserSessionSharedPreferences.getUserSession()
    }

    override suspend fun getUserSessionLastExtensionTimeFromLocalStore(): DateTime? {
        // -1 marks a missing stored value
        val timestamp = UserSessionSharedPreferences.getUserSessionLastExtensionTime()
        return if (timestamp == -1L) null else DateTime(timestamp)
    }

    override suspend fun getUserSessionTimeoutInSeconds(): Int {
        // toInt keeps only the low 32 bits, so a configured value outside Int range does not come
        // through unchanged.
        return remoteConfig.getLong(USER_SESSION_TIME_OUT_IN_SECONDS_KEY).toInt()
    }

    private companion object {
        const val USER_SESSION_TIME_OUT_IN_SECONDS_KEY = "UserSessionTimeOutInSeconds"
    }
}
