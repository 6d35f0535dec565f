package su.galrivex.cargoes.hansolofranchise.auth

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.auth.data.preload_data.IPreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.ui.main.ActivityRouter
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/** Idles the paused main looper until [done] holds (network answers arrive on other threads). */
fun idleUntil(done: () -> Boolean) {
    repeat(1500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    throw AssertionError("timed out")
}

/** Runs [block] off the main thread while idling the main looper (for code that hops to Dispatchers.Main). */
fun <T> offMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    idleUntil { result.isCompleted }
    return runBlocking { result.await() }
}

/** Collects [this] on the main looper into a list. */
fun <T> Flow<T>.collected(): List<T> = mutableListOf<T>().also { list -> MainScope().launch { collect { list.add(it) } } }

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
