/*
 * Stores an optional callback, and @Volatile makes a write from one thread visible to readers on
 * other threads.
 */
package su.galrivex.cargoes.hansolofranchise.di

class ConnectionChecher : IConnectionChecher {

    @Volatile override var check: (() -> Unit)? = null
}
