/*
 * Wraps the platform services API and a per-phone throttle for the multiservice connection check.
 * Service listing, fuel offers and service requests go through the API gateway from the Retrofit
 * factory. checkMultiserviceConnection first reads the per-phone timestamps that
 * saveMultiserviceRequestSent stores as a JSON map in shared preferences. It skips the network
 * only while the remote-config interval has not yet passed since the last save.
 */
package su.galrivex.cargoes.hansolofranchise.model.services

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.service.FuelOffer
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.network.executors.services.ServicesExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.network.executors.services.ServicesExecutionResultError
import su.galrivex.cargoes.hansolofranchise.core.network.executors.services.ServicesRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.dto.PlatformService
import su.galrivex.cargoes.hansolofranchise.data.api.request.FuelOfferRequestBody
import su.galrivex.cargoes.hansolofranchise.data.constants.ServiceStatusType
import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.utils.shared_preferences.ServiceSharedPreference

class ServicesRepository(
    private val moshi: Moshi,
    private val retrofitFactory: IRetrofitFactory,
    private val remoteConfig: FirebaseRemoteConfig
) : IServicesRepository {

    /**
     * A single executor is shared by the fuel offer and service request calls, while getServices
     * builds a fresh ServicesRequestExecutor on each call.
     */
    private val apiRequestExecutor = APIRequestExecutor()

    override suspend fun getServices(): ServicesExecutionResult<List<PlatformService>> {
        return ServicesRequestExecutor().readData { retrofitFactory.getApiGateway().getServices().map { it.mapToPlatformService() } }
    }

    override suspend fun getServiceFuelOffer(servicesType: ServicesType, distance: Int): ExecutionResult<FuelOffer> {
        return apiRequestExecutor.sendData {
            val body = FuelOfferRequestBody(distance)
            retrofitFactory.getApiGateway().getServiceFuelOffer(servicesType.code, body)
        }
    }

    override suspend fun sendServiceRequest(servicesType: ServicesType): ExecutionResult<Unit> {
        return apiRequestExecutor.sendData { retrofitFactory.getApiGateway().sendServiceRequest(servicesType.code) }
    }

    override suspend fun checkMultiserviceConnection(phone: String): Boolean {
        val needCheck = needCheckMultiserviceConnection(phone)
        // A phone saved within the interval returns true without any network call.
        if (!needCheck) {
            return true
        }

        return when (val result = getServices()) {
            is ServicesExecutionResult.Success -> {
                val multiService = result.data.find { it.serviceType == ServicesType.FUEL_BUYER }
                // This is false only when a FUEL_BUYER service is found with NOT_CONNECTED status;
                // a missing service or any other status gives true.
                multiService?.status?.status != ServiceStatusType.NOT_CONNECTED
            }
            is ServicesExecutionResult.Error -> {
                // Only the Unavailable error gives false, and every other error is treated as
                // connected.
                if (result.error is ServicesExecutionResultError.Unavailable) {
                    false
                } else {
                    true
                }
            }
        }
    }

    override suspend fun saveMultiserviceRequestSent(phone: String) {
        // Other phones' entries are kept, and this phone's earlier timestamp is overwritten.
        val times = getMultiserviceRequestSentTimes().toMutableMap()
        times[phone] = DateTime.now().millis
        ServiceSharedPreference.saveLastMultiserviceRequestSentTimes(createJsonAdapter().toJson(times))
    }

    private fun needCheckMultiserviceConnection(phone: String): Boolean {
        // The interval is in seconds, and toInt truncates the remote Long.
        val intervalSeconds = remoteConfig.getLong(FUEL_OFFER_REQUEST_INTERVAL_KEY).toInt()
        val lastRequestTime = getMultiserviceRequestSentTimes()[phone]
        val needSendRequest = if (lastRequestTime != null) {
            // With the last save at 10:00:00 and an interval of 3600, a check is needed only after
            // 11:00:00, because the strict comparison means exactly 11:00:00 still skips.
            DateTime(lastRequestTime).plusSeconds(intervalSeconds) < DateTime.now()
        } else {
            true
        }

        return needSendRequest
    }

    private fun getMultiserviceRequestSentTimes(): Map<String, Long> {
        val times = ServiceSharedPreference.getLastMultiserviceRequestSentTimes() ?: ""
        // A parse failure or a null result yields an empty map, so every phone then counts as
        // never requested.
        return try {
            createJsonAdapter().fromJson(times) ?: emptyMap()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    private fun createJsonAdapter(): JsonAdapter<Map<String, Long>> {
        // javaObjectType gives java.lang.Long, because a primitive long cannot be a type argument
        // of the Map.
        val type = Types.newParameterizedType(Map::class.java, String::class.java, Long::class.javaObjectType)
        return moshi.adapter(type)
    }

    private companion object {
        @Deprecated(message = "Deprecated")
        const val FUEL_OFFER_REQUEST_INTERVAL_KEY = "FuelOfferRequestIntervalInSeconds"
    }
}
