/*
 * Picks a ViewModel factory: the lazily resolved owner's default factory when it has one,
 * otherwise the fragment's own default factory.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider.Factory
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelFactoryOfLazy(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> Factory {

    override fun invoke(): Factory {
        // Reading value resolves the lazy owner; an owner without
        // HasDefaultViewModelProviderFactory falls back to the fragment.
        return (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
            ?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
