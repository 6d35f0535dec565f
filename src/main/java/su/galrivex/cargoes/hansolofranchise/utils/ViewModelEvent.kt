/*
 * Hands its value out once: getValueOnceOrNull returns it first, then null.
 */
package su.galrivex.cargoes.hansolofranchise.utils

class ViewModelEvent<out T>(val value: T) {
    private var hasBeenHandled = false

    fun getValueOnceOrNull(): T? =
        if (hasBeenHandled) null
        else {
            hasBeenHandled = true
            value
        }
}
