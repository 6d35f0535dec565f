package su.galrivex.cargoes.hansolofranchise.park

import android.widget.TextView
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.auth.data.UserFeaturesRepositoryAuth
import su.galrivex.cargoes.hansolofranchise.testing.idleUntil
import su.galrivex.cargoes.hansolofranchise.testing.offMain
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/** Requests the stand-in got for [method] on a path ending with [path]. */
fun BackendServer.got(method: String, path: String): List<JsonObject> =
    calls().filter { it["method"].asString == method && it["path"].asString.trimEnd('/').endsWith(path) }

/** The next value of [this] flow (a screen's event channel), driving the main looper meanwhile. */
fun <T> Flow<T>.next(): T {
    var value: T? = null
    val job = CoroutineScope(Dispatchers.Unconfined).launch { value = first() }
    idleUntil { job.isCompleted }
    return value!!
}

/** Text of the app's last toast (error and message toasts carry it in R.id.message). */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString()

/** The launch screen's step after sign-in that stores the user's features (the screens read them). */
fun loadFeatures() = offMain { provideDependency<UserFeaturesRepositoryAuth>().value.updateUserFeatures() }
