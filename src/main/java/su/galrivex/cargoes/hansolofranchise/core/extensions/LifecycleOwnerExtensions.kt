/*
 * Launches a coroutine in lifecycleScope that reruns the block whenever the lifecycle reaches the
 * given state.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

fun LifecycleOwner.repeatOnLifecycleState(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
): Job = lifecycleScope.launch {
    // Suspends until the lifecycle is destroyed, and cancels the block whenever the lifecycle
    // falls below the state.
    lifecycle.repeatOnLifecycle(state, block)
}
