/*
 * Contract for the app-level router, registered as an ApplicationSingleton dependency: an
 * attachable ActivityRouter plus two navigation actions.
 */
package su.galrivex.cargoes.hansolofranchise.router

import su.galrivex.cargoes.hansolofranchise.ui.main.ActivityRouter
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton

interface IAppRouter: ApplicationSingleton.IDependency {
    var activityRouter: ActivityRouter?
    fun logout()
    fun openDashboardAndExplainForbiddenError()
}
