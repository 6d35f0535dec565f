/*
 * A property delegate that computes its value lazily on first read under a lock, lets writes
 * replace it at any time, and passes each written value to onChange. The UNINITIALIZED_VALUE
 * sentinel marks a value not yet computed.
 */
package su.galrivex.cargoes.hansolofranchise.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SynchronizedLazyVar<T>(
    initializer: () -> T,
    val onChange: (T) -> Unit
) : ReadWriteProperty<Any?, T> {
    private var initializer: (() -> T)? = initializer
    @Volatile private var _value: Any? = UNINITIALIZED_VALUE

    val isInitialized: Boolean
        get() = _value !== UNINITIALIZED_VALUE

    override fun toString(): String =
        if (isInitialized) _value.toString() else "Lazy value not initialized yet."

    /**
     * onChange runs inside the lock, so writes are reported one at a time. A write before the
     * first read means the initializer never runs.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        synchronized(this) {
            _value = value
            onChange(value)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val currentValue = _value
        if (currentValue !== UNINITIALIZED_VALUE) {
            @Suppress("UNCHECKED_CAST")
            return currentValue as T
        }

        // The volatile read above skips locking once a value exists. Re-reading under the lock
        // ensures only one thread runs the initializer, which is then dropped.
        return synchronized(this) {
            val lockedValue = _value
            if (lockedValue !== UNINITIALIZED_VALUE) {
                @Suppress("UNCHECKED_CAST") (lockedValue as T)
            } else {
                val typedValue = initializer!!()
                _value = typedValue
                initializer = null
                typedValue
            }
        }
    }
}
