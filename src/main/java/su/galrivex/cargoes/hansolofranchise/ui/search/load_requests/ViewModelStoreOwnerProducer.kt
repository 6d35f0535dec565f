/*
 * Forwards each call to the wrapped producer, returning whatever owner it yields at that moment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
