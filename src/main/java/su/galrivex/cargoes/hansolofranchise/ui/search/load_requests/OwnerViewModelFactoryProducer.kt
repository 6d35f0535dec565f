/*
 * Picks the ViewModelProvider.Factory for a lazily resolved owner: its default factory when it has
 * one, otherwise the fragment's own default factory.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelFactoryProducer(

	private val fragment: Fragment,

	private val ownerDelegate: Lazy<ViewModelStoreOwner>

) : () -> ViewModelProvider.Factory {
	override fun invoke(): ViewModelProvider.Factory {
		return ownerDelegate.value.let { owner ->
			if (owner is HasDefaultViewModelProviderFactory) {
				owner.defaultViewModelProviderFactory
			} else {
				// Null falls through the elvis operator to the fragment's factory.
				null
			}
		} ?: fragment.defaultViewModelProviderFactory
	}
}
