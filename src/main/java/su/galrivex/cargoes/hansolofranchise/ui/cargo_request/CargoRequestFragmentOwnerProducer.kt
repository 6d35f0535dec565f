/*
 * Wraps an owner-producing function in a named type; each call runs the producer again, caching
 * nothing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import androidx.lifecycle.ViewModelStoreOwner

internal class CargoRequestFragmentOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer()
    }
}
