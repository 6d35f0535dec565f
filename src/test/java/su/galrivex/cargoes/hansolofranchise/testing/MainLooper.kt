package su.galrivex.cargoes.hansolofranchise.testing

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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

/** Runs [block] off the main thread while idling the main looper (for code that hops to Dispatchers.Main). */
fun <T> offMain(block: suspend () -> T): T {
    val result = CoroutineScope(Dispatchers.IO).async { block() }
    idleUntil { result.isCompleted }
    return runBlocking { result.await() }
}

/** Collects [this] on the main looper into a list, as a screen's collector would. */
fun <T> Flow<T>.collected(): List<T> = mutableListOf<T>().also { list -> MainScope().launch { collect { list.add(it) } } }
