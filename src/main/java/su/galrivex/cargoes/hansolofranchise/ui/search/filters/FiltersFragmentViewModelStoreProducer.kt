/*
 * Returns the ViewModelStore of the lazily resolved owner, which forces the Lazy to initialize on
 * the first invoke.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class FiltersFragmentViewModelStoreProducer(val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
