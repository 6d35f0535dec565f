package su.galrivex.cargoes.hansolofranchise.search

import android.os.Looper
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession

/** Runs the main looper until [done] holds (view models work on Main, network on IO). */
internal fun idleUntil(done: () -> Boolean): Boolean {
    repeat(1500) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); if (done()) return true; Thread.sleep(20) }
    return false
}

/** Collects a view model's event flow into a list. */
internal fun <T> Flow<T>.collected(): MutableList<T> =
    mutableListOf<T>().also { l -> CoroutineScope(Dispatchers.Unconfined).launch { collect { l += it } } }

/** "METHOD path" of every request the stand-in backend got. */
internal fun SignedInSession.requests(): List<String> = backend.calls().map { it["method"].asString + " " + it["path"].asString }
