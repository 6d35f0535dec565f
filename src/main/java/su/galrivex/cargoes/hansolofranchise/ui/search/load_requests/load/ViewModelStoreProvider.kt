/*
 * Returns the ViewModelStore of the lazily resolved owner, which is resolved only on the first
 * invocation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = owner.value.viewModelStore
}
