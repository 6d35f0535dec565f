/*
 * An application-wide dependency that publishes the update level as a flow, starts a
 * version-status check, and gates actions behind forced updates.
 */
package su.galrivex.cargoes.hansolofranchise.core.updater

import kotlinx.coroutines.flow.Flow
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface IUpdateChecker : ApplicationSingleton.IDependency {

    val applicationUpdateTypeFlow: Flow<ApplicationUpdateType>

    fun checkAppVersionStatus()

    fun blockedByForceUpdateAction(action: () -> Unit)
}
