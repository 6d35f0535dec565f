/*
 * Turns a lambda that produces a ViewModelStoreOwner into this function type, calling it again on
 * every invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
