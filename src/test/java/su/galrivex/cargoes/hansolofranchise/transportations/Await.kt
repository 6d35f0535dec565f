package su.galrivex.cargoes.hansolofranchise.transportations

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Idles the main looper until [get] gives a value (view models load on IO threads). */
fun <T> awaitState(get: () -> T?): T {
    repeat(1500) {
        shadowOf(Looper.getMainLooper()).idle()
        get()?.let { return it }
        Thread.sleep(20)
    }
    return checkNotNull(get()) { "state not reached" }
}

/** Collects a screen's one-off events into a list, as the screen's collector would. */
fun <T> Flow<T>.collected(): List<T> = mutableListOf<T>().also { l -> CoroutineScope(Dispatchers.Main).launch { collect { l += it } } }

inline fun <reified E> List<*>.await(): E = awaitState { filterIsInstance<E>().firstOrNull() }
