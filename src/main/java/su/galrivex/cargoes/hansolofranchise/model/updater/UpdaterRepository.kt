/*
 * Fetches the version status from the API gateway for the current app version and device id, and
 * keeps the time the update reminder was last shown in the key-value store as epoch milliseconds.
 * UpdateChecker uses both to decide which update prompt to emit.
 */
package su.galrivex.cargoes.hansolofranchise.model.updater

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.application.DeviceInformationManager
import su.galrivex.cargoes.hansolofranchise.core.entities.AppVersionStatus
import su.galrivex.cargoes.hansolofranchise.core.network.executors.APIRequestExecutor
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdaterRepository
import su.galrivex.cargoes.hansolofranchise.di.IRetrofitFactory
import su.galrivex.cargoes.hansolofranchise.di.getApiGateway
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationVersion
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore

class UpdaterRepository(
    private val retrofitFactory: IRetrofitFactory
) : IUpdaterRepository {

    private companion object {
        private const val LAST_REMINDER_SHOWN_KEY = "LAST_REMINDER_SHOWN_KEY"
    }

    override suspend fun getAppVersionStatus(): ExecutionResult<AppVersionStatus> {
        val deviceId = DeviceInformationManager.getDeviceId()
        val applicationVersion = provideApplicationVersion()

        // readData wraps the gateway call and reports success or failure as an ExecutionResult.
        val requestExecutor = APIRequestExecutor()
        val result = requestExecutor.readData {
            retrofitFactory.getApiGateway()
                .getAppVersion(
                    version = applicationVersion,
                    deviceId = deviceId
                )
        }

        // On success only the status field of the response is kept; an error is returned
        // unchanged.
        return when (result) {
            is ExecutionResult.Success -> ExecutionResult.Success(result.data.status)
            is ExecutionResult.Error -> result
        }
    }

    override suspend fun setLastReminderShown() {
        // Stored as epoch milliseconds so getLastReminderShown can rebuild the DateTime.
        val currentDateTimeMillis = DateTime.now().millis
        KeyValueStore.set(LAST_REMINDER_SHOWN_KEY, currentDateTimeMillis)
    }

    override suspend fun getLastReminderShown(): DateTime {
        // A missing key gives 0, the Unix epoch, so any timeout has already elapsed and the first
        // recommendation is shown.
        val dateTimeMillis = KeyValueStore.getLong(LAST_REMINDER_SHOWN_KEY) ?: 0L
        return DateTime(dateTimeMillis)
    }
}
