/*
 * Returns the ViewModelStore of an owner held in a Lazy, forcing that Lazy when called.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

public class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<*>,
) : () -> ViewModelStore {
    /**
     * The Lazy must hold a ViewModelStoreOwner, and anything else throws ClassCastException.
     */
    override fun invoke(): ViewModelStore = (ownerDelegate.value as ViewModelStoreOwner).viewModelStore
}
