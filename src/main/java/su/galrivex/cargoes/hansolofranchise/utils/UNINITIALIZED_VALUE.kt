/*
 * Sentinel that lets SynchronizedLazyVar store null as a real value.
 */
package su.galrivex.cargoes.hansolofranchise.utils

internal object UNINITIALIZED_VALUE
