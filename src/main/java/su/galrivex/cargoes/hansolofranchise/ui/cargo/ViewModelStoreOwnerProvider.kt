/*
 * Calls the owner producer on every invocation and caches nothing, so each call may return a
 * different owner.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
