/*
 * Supplies the creation extras used when a view model is built, computed on each call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CargoRequestFragmentCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    /**
     * The producer wins when one was given; otherwise the owner's default extras are used if it
     * has a default factory; otherwise empty extras. The lazy owner is read only in the fallback.
     */
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke()
            ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty
    }
}
