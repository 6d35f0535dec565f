package ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * Calls onStart on every ON_START, including the one replayed when the observer is added to an
 * already started lifecycle.
 */
@Composable
fun LifecycleHandler(onStart: () -> Unit) {
    // Safely update the current `onStart` lambda when a new one is provided
    val currentOnStart by rememberUpdatedState(onStart)

    // Remember the LifecycleEventObserver
    val observer = remember {
        // Created once; it reads currentOnStart, so a new lambda takes effect without
        // re-registering the observer.
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                currentOnStart()
            }
        }
    }

    // Current lifecycle owner from the composition
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner: a new owner removes the observer from the old lifecycle before adding it
    // to the new one.
    DisposableEffect(lifecycleOwner) {
        // Add the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

/**
 * Forwards every event, including the catch-up events replayed on registration.
 */
@Composable
fun LifecycleEventHandler(onEvent: (Lifecycle.Event) -> Unit) {
    // Safely update the current `onEvent` lambda when a new one is provided
    val currentOnEvent by rememberUpdatedState(onEvent)

    // Remember the LifecycleEventObserver
    val observer = remember {
        LifecycleEventObserver { _, event ->
            currentOnEvent(event)
        }
    }

    // Current lifecycle owner from the composition
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner) {
        // Add the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
