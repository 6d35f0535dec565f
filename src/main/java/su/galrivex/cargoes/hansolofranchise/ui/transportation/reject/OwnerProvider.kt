/*
 * Adapts an owner-producing lambda into a function type, calling the producer anew on each
 * invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
