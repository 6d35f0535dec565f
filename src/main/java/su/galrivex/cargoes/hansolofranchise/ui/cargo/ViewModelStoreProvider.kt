/*
 * Returns the view model store of the lazily resolved owner; the first call forces the lazy value,
 * and later calls reuse that owner.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

import kotlin.Lazy

internal class ViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
