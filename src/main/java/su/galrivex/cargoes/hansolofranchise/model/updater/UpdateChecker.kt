/*
 * Asks the repository for the server's verdict on the installed app version, turns it into an
 * update type, stores it and pushes it into an unbounded channel that callers read as a flow.
 * checkAppVersionStatus starts the load on the main scope and cancels any load still running. A
 * recommended update is only emitted once the reminder timeout, read from remote config at
 * construction, has passed since the last reminder, and emitting it records a new reminder time.
 * blockedByForceUpdateAction reads the last stored type to decide whether to re-emit the block or
 * run the action.
 */
package su.galrivex.cargoes.hansolofranchise.model.updater

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.AppVersionStatus
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.updater.ApplicationUpdateType
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdaterRepository
import su.galrivex.cargoes.hansolofranchise.utils.provideRemoteConfig

class UpdateChecker(
    private val updateRepository: IUpdaterRepository
) : IUpdateChecker {

    private companion object {
        private const val UPDATE_REMINDER_TIMEOUT_KEY = "UPDATE_REMINDER_TIMEOUT"
        /**
         * Kept when remote config is unavailable; setupConfig replaces it otherwise.
         */
        private const val DEFAULT_UPDATE_REMINDER_TIMEOUT_HOURS = 24
    }

    /**
     * Null until a load succeeds, and again after a status that maps to no prompt.
     */
    private var applicationUpdateType: ApplicationUpdateType? = null

    private var loadAppVersionStatus: Job? = null

    /**
     * Unbounded, so trySend never fails for lack of room; receiveAsFlow hands each value to only
     * one collector.
     */
    private val applicationUpdateTypeChannel = Channel<ApplicationUpdateType>(Channel.UNLIMITED)

    private var reminderTimeoutHours: Int = DEFAULT_UPDATE_REMINDER_TIMEOUT_HOURS

    private val coroutineScope = MainScope()

    init {
        setupConfig()
    }

    override val applicationUpdateTypeFlow: Flow<ApplicationUpdateType>
        get() = applicationUpdateTypeChannel.receiveAsFlow()

    override fun checkAppVersionStatus() {
        loadAppVersionStatus()
    }

    override fun blockedByForceUpdateAction(action: () -> Unit) {
        // Only NEED_TO_UPDATE blocks; with MUST_TO_UPDATE or RECOMMEND_TO_UPDATE the action still
        // runs.
        if (applicationUpdateType == ApplicationUpdateType.NEED_TO_UPDATE) {
            sendApplicationUpdateType(applicationUpdateType)
            return
        }
        action()
    }

    private fun loadAppVersionStatus() {
        // Cancelling first means an older, slower request cannot emit after a newer one was
        // started.
        loadAppVersionStatus?.cancel()
        loadAppVersionStatus = coroutineScope.launch {
            val result = updateRepository.getAppVersionStatus()
            // On error nothing is emitted and the stored type stays as it was.
            if (result is ExecutionResult.Success) {
                onAppVersionStatusLoaded(result.data)
            }
        }
    }

    private suspend fun onAppVersionStatusLoaded(status: AppVersionStatus) {
        val type = when (status) {
            // An unknown status is treated the same as an unsupported one.
            AppVersionStatus.NOT_SUPPORTED, AppVersionStatus.UNKNOWN -> ApplicationUpdateType.MUST_TO_UPDATE
            AppVersionStatus.NEED_TO_UPDATE -> ApplicationUpdateType.NEED_TO_UPDATE
            AppVersionStatus.RECOMMEND_TO_UPDATE -> {
                if (isNeedUpdateReminder()) {
                    // Saved before emitting, so another recommendation inside the timeout maps to
                    // null.
                    updateRepository.setLastReminderShown()
                    ApplicationUpdateType.RECOMMEND_TO_UPDATE
                } else {
                    null
                }
            }
            else -> null
        }
        // A null result also clears an earlier NEED_TO_UPDATE, lifting the block.
        applicationUpdateType = type
        sendApplicationUpdateType(type)
    }

    private fun setupConfig() {
        val remoteConfig = provideRemoteConfig()
        remoteConfig?.let {
            reminderTimeoutHours = it.getLong(UPDATE_REMINDER_TIMEOUT_KEY).toInt()
        }
    }

    private fun sendApplicationUpdateType(type: ApplicationUpdateType?) {
        type ?: return
        applicationUpdateTypeChannel.trySend(type)
    }

    private suspend fun isNeedUpdateReminder(): Boolean {
        val lastShownDate = updateRepository.getLastReminderShown()
        // With a 24-hour timeout and a reminder shown at 10:00 yesterday, this is true only after
        // 10:00 today.
        return DateTime.now() > lastShownDate.plusHours(reminderTimeoutHours)
    }
}
