/*
 * Sends push-token requests to the server through an API gateway taken from the injected Retrofit
 * factory. Each call reads device details from DeviceInformationManager at call time and wraps
 * them with the token in a request object. It then hands the gateway call to an APIRequestExecutor
 * and returns that executor's ExecutionResult. The class holds no token state of its own.
 */
package su.galrivex.cargoes.hansolofranchise.model.push

import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.NotificationRegisterTokenRequestDto
import su.galrivex.cargoes.hansolofranchise.data.api.request.notifications.ValidateTokenRequest
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway

class PushTokenRepository(
    private val retrofitFactory: IRetrofitFactory,
) : IPushTokenRepository {

    /**
     * One executor per repository instance, shared by both calls.
     */
    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun registerPushToken(token: String): ExecutionResult<Unit> {
        val deviceId = DeviceInformationManager.deviceId
        val deviceModel = DeviceInformationManager.deviceModel

        val request = NotificationRegisterTokenRequestDto(
            token,
            deviceId,
            deviceModel
        )

        return apiRequestExecutor.sendData {
            // The gateway is fetched anew on every call rather than kept in a field.
            retrofitFactory.getApiGateway().registerToken(request)
        }
    }

    override suspend fun validatePushToken(token: String): ExecutionResult<Unit> {
        // Unlike registration, validation also sends the app id, placed first in the request.
        val appId = DeviceInformationManager.appId
        val deviceId = DeviceInformationManager.deviceId
        val deviceModel = DeviceInformationManager.deviceModel

        val request = ValidateTokenRequest(
            appId,
            token,
            deviceId,
            deviceModel,
        )

        return apiRequestExecutor.sendData {
            retrofitFactory.getApiGateway().validateToken(request)
        }
    }
}
