package su.galrivex.cargoes.hansolofranchise.search

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.testing.SignedInSession

/** Collects a view model's event flow into a list. */
internal fun <T> Flow<T>.collected(): MutableList<T> =
    mutableListOf<T>().also { l -> CoroutineScope(Dispatchers.Unconfined).launch { collect { l += it } } }

/** "METHOD path" of every request the stand-in backend got. */
internal fun SignedInSession.requests(): List<String> = backend.calls().map { it["method"].asString + " " + it["path"].asString }
