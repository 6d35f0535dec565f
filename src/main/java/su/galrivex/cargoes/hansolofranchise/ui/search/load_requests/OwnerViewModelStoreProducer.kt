/*
 * Returns the ViewModelStore of a lazily resolved owner, reading the Lazy on each call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProducer(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
	override fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
