/*
 * Idles the main looper until the list holds an E, which it returns.
 */
package su.galrivex.cargoes.hansolofranchise.transportations

import su.galrivex.cargoes.hansolofranchise.testing.awaitValue

inline fun <reified E> List<*>.await(): E = awaitValue { filterIsInstance<E>().firstOrNull() }
