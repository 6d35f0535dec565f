/*
 * Chooses the creation extras for a view model, falling back in a fixed order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.Lazy

internal class ViewModelCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The producer's result is used if there is a producer and it returns non-null. Otherwise
        // the owner's default extras are used if the owner implements
        // HasDefaultViewModelProviderFactory, and otherwise Empty. Only the second step forces the
        // lazy owner.
        return extrasProducer?.invoke() ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
