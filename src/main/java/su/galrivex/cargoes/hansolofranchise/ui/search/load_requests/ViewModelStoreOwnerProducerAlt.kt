/*
 * Delegates every call to the wrapped owner producer and keeps no result between calls.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducerAlt(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
