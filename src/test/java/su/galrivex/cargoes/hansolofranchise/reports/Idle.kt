package su.galrivex.cargoes.hansolofranchise.reports

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper (and its delays) while the IO threads answer, until [done] holds. */
fun idleUntil(done: () -> Boolean): Boolean {
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(20)
    }
    return false
}

/** The next value of [flow], collected on the main looper while it runs. */
fun <T : Any> nextOf(flow: Flow<T>): T? {
    var value: T? = null
    val job = CoroutineScope(Dispatchers.Main).launch { value = flow.first() }
    idleUntil { value != null }
    job.cancel()
    return value
}
