/*
 * Resolves the CreationExtras used to create a ViewModel, working them out again on each
 * invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied producer takes priority, so in that case the lazy owner is never resolved.
        extrasProducer?.let { return it() }
        val storeOwner = owner.value
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            return storeOwner.defaultViewModelCreationExtras
        }
        // Owners without default extras get CreationExtras.Empty.
        return CreationExtras.Empty
    }
}
