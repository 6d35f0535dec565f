/*
 * Resolves view model CreationExtras on each call, as a function object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    /**
     * A given producer wins; otherwise the owner's default extras are used if it has a default
     * factory, else empty extras. Reading ownerDelegate forces the lazy owner.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke()
            ?: if (ownerDelegate.value is HasDefaultViewModelProviderFactory) {
                (ownerDelegate.value as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
}
