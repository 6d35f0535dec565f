/*
 * Exposes an owner-producing function as a class and calls it again on every invoke, with no
 * caching.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.lifecycle.ViewModelStoreOwner

class FiltersFragmentViewModelOwnerProducer(val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
