/*
 * Supplies the CreationExtras for a view model lookup. An explicit producer takes priority;
 * otherwise the owner's own extras are used.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The owner is read only through ownerDelegate.value, so its initializer runs only when no
 * producer is given.
 */
class FiltersFragmentCreationExtrasProducer(val extrasProducer: (() -> CreationExtras)?,
                                            val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: ownerDelegate.value.let { owner ->
        // Fall back to the owner's default extras, or empty ones if it provides none
        if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
