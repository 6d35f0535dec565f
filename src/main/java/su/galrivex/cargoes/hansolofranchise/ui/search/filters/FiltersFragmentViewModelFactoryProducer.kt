/*
 * Chooses the ViewModelProvider.Factory for a view model lookup. It uses the resolved owner's
 * default factory when the owner offers one.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FiltersFragmentViewModelFactoryProducer(val viewModelsFragment: Fragment,
                                              val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        ownerDelegate.value.let { owner ->
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelProviderFactory
            } else {
                // An owner without a default factory falls back to the given fragment's factory,
                // so a factory is always returned.
                viewModelsFragment.defaultViewModelProviderFactory
            }
        }
}
