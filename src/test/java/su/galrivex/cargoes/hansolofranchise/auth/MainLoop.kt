package su.galrivex.cargoes.hansolofranchise.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.auth.data.preload_data.IPreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.ui.main.ActivityRouter
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/** Runs [block] off the main thread while idling the main looper (for code that hops to Dispatchers.Main). */
fun <T> offMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    idleUntil { result.isCompleted }
    return runBlocking { result.await() }
}

/** The launch screen's steps after sign-in (J01): features, then the preload that stores user, roles and support phone. */
fun preload() = offMain {
    provideDependency<UserFeaturesRepositoryAuth>().value.updateUserFeatures()
    provideDependency<IPreloadDataRepository>().value.preloadData()
}

/** Stands for MainActivity as the app router's target; counts the calls. */
class RecordingRouter : ActivityRouter {
    var dashboard = 0
    var loggedOut = 0
    override fun openDashboardAndExplainForbiddenError() { dashboard++ }
    override fun logout() { loggedOut++ }
}
