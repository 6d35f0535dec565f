/*
 * Calls the given producer on every invocation, so the owner is resolved when it is needed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreOwnerProvider<VM : ViewModelStoreOwner?>(
    private val ownerProducer: () -> VM,
) : () -> VM {
    public override fun invoke(): VM = ownerProducer()
}
