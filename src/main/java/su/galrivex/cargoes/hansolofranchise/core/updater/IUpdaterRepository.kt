/*
 * Suspending data source for the time an update reminder was last shown, and for the app version
 * status wrapped in ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.core.updater

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.AppVersionStatus
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult

interface IUpdaterRepository {
    
    suspend fun setLastReminderShown()
    
    suspend fun getLastReminderShown(): DateTime

    suspend fun getAppVersionStatus(): ExecutionResult<AppVersionStatus>
}
