/*
 * Picks the ViewModelProvider.Factory, preferring the store owner's default factory over the
 * fragment's.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Resolves the lazy owner when called, not when constructed.
        val storeOwner = owner.value
        if (storeOwner is HasDefaultViewModelProviderFactory) {
            return storeOwner.defaultViewModelProviderFactory
        }
        // Owners without a default factory fall back to the fragment's own default factory.
        return fragment.defaultViewModelProviderFactory
    }
}
