/*
 * Delivers its value to a consume block on the first call only; later calls do nothing.
 */
package payments.spay

internal class SingleShot<out T>(private val value: T) {
    private var isConsumed = false

    fun consume(block: (T) -> Unit) {
        if (!isConsumed) {
            isConsumed = true
            block(value)
        }
    }
}
