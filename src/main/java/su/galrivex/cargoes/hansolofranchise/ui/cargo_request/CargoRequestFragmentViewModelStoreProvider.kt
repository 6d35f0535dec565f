/*
 * Returns the view model store of the owner behind a Lazy, so the owner is looked up when the
 * store is requested, not at construction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class CargoRequestFragmentViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
