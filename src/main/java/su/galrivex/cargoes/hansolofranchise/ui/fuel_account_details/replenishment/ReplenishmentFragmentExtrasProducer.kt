/*
 * Supplies the CreationExtras for a ViewModel lookup by taking the caller's producer when it
 * returns non-null, then the owner's default extras, then CreationExtras.Empty.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ReplenishmentFragmentExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // ownerDelegate.value is read only in the fallback branch, so the lazy owner is resolved
        // only when the producer is absent or yields null.
        val extras = extrasProducer?.invoke()
        return if (extras != null) {
            extras
        } else {
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }

}
