/*
 * Returns the view model store of the lazily resolved owner.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {

    /**
     * The first call initializes the lazy owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
