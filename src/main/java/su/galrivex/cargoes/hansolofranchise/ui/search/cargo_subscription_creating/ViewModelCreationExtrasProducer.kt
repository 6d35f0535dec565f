package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies [CreationExtras] for a view model: those of [extrasProducer] when it yields any,
 * otherwise the owner's default extras, otherwise [CreationExtras.Empty].
 */
class ViewModelCreationExtrasProducer(private val extrasProducer: (() -> CreationExtras?)?,
                                      private val ownerDelegate: Lazy<ViewModelStoreOwner>,) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        val creationExtras = extrasProducer?.invoke()
        // A producer that returns null falls through to the owner's defaults rather than straight
        // to Empty.
        if (creationExtras != null) return creationExtras
        // The lazy owner is resolved only here, so it is never touched when the producer supplies
        // extras.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
