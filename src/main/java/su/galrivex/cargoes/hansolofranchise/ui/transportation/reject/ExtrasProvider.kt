/*
 * Supplies the CreationExtras used to create a ViewModel. A caller-given producer's extras come
 * first, then the owner's default extras.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ExtrasProvider(private val extrasProducer: (() -> CreationExtras)?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The owner is only resolved when no producer supplies extras
        extrasProducer?.invoke()?.let { return it }

        // Owners that do not implement HasDefaultViewModelProviderFactory yield
        // CreationExtras.Empty instead of failing.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}
