package su.galrivex.cargoes.hansolofranchise.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/**
 * A SynchronizedLazyVar: built on first read, onChange runs on every write.
 */
fun <T> lazyObservable(initializer: () -> T, onChange: (T) -> Unit = {}): ReadWriteProperty<Any?, T> =
    SynchronizedLazyVar(initializer, onChange)

/**
 * Writes initial into target at once; afterwards reads and writes go to target.
 */
fun delegatePropertyMT(
    initial: String?,
    target: KMutableProperty0<CharSequence?>
): ReadWriteProperty<Any?, CharSequence?> {
    target.set(initial)
    return object : ReadWriteProperty<Any?, CharSequence?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): CharSequence? = target.get()

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: CharSequence?) {
            target.set(value)
        }
    }
}

@JvmName("delegatePropertyMTFrom")
fun String?.delegatePropertyMT(target: KMutableProperty0<CharSequence?>): ReadWriteProperty<Any?, CharSequence?> =
    delegatePropertyMT(this, target)
