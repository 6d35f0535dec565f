package su.galrivex.cargoes.hansolofranchise.testing

import android.os.Looper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Idles the paused main looper until [get] gives a value (view models work on Main, network answers come on IO threads). */
fun <T> awaitValue(get: () -> T?): T {
    repeat(1500) { shadowOf(Looper.getMainLooper()).idle(); get()?.let { return it }; Thread.sleep(20) }
    throw AssertionError("timed out")
}

/** Idles the paused main looper until [done] holds. */
fun idleUntil(done: () -> Boolean) {
    awaitValue { true.takeIf { done() } }
}

/** Collects [this] on the main looper into a list, as a screen's collector would. */
fun <T> Flow<T>.collected(): List<T> = mutableListOf<T>().also { list -> MainScope().launch { collect { list.add(it) } } }
