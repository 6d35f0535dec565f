/*
 * Returns the ViewModelStore of the lazily resolved owner; the first call forces that owner to be
 * created.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class StoreProvider(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore =
        ownerDelegate.value.viewModelStore
}
