/*
 * Runs coroutines bound to a fragment's view lifecycle and passes objects between navigation
 * destinations through NavObjectStore, keyed by the "id" argument. The sender serializes data to
 * JSON under the id found in the directions' arguments. The receiving fragment reads its own "id"
 * argument and deserializes that JSON. The JSON must be stored before the destination reads it.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore

/**
 * The block restarts each time the view reaches STARTED and is cancelled when the view drops below
 * it.
 */
fun Fragment.repeatOnViewLifecycleStart(block: suspend CoroutineScope.() -> Unit) {
	viewLifecycleOwner.lifecycleScope.launch {
		viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
	}
}

fun Fragment.repeatOnViewLifecycleResume(block: suspend CoroutineScope.() -> Unit) {
	viewLifecycleOwner.lifecycleScope.launch {
		viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED, block)
	}
}

/**
 * Throws IllegalArgumentException without an id, IllegalStateException without stored JSON, and
 * NullPointerException when parsing fails or yields null.
 */
inline fun <reified T> Fragment.getDataFromNavObjectStoreByArgId(): T {
	arguments?.getString("id")?.let { id ->
		val json = NavObjectStore.getJson(id) ?: throw IllegalStateException("json not found in NavObjectStore")
		return NavObjectStore.getJsonAdapter(T::class.java).runCatching {
			fromJson(json)
		}.getOrNull() ?: throw NullPointerException("serializing error")
	} ?: throw IllegalArgumentException("id not found in arguments")
}

inline fun <reified T> NavDirections.addDataToNavObjectStore(data: T) {
	val id = arguments.getString("id").orEmpty()
	// Without an id, nothing is stored and the call returns silently.
	if (id.isEmpty()) return

	NavObjectStore.getJsonAdapter(T::class.java).runCatching {
		toJson(data)
	}.getOrNull().orEmpty().takeIf { it.isNotEmpty() }?.let { json ->
		NavObjectStore.setJson(id, json)
	}
}

inline fun <reified T> NavController.navigate(action: NavDirections, data: T) {
	// Every failure, including one thrown by navigate, is swallowed, so a failed navigation goes
	// unreported.
	runCatching {
		val id = action.arguments.getString("id").orEmpty()
		if (id.isNotEmpty()) {
			NavObjectStore.getJsonAdapter(T::class.java).runCatching {
				toJson(data)
			}.getOrNull().orEmpty().takeIf { it.isNotEmpty() }?.let { json ->
				NavObjectStore.setJson(id, json)
			}
		}

		navigate(action)
	}
}
