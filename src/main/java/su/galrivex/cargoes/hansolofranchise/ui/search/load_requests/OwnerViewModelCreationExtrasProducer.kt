/*
 * Supplies CreationExtras for a ViewModel lookup: a given producer wins, otherwise the lazily
 * resolved owner's default extras, or empty extras when the owner offers no defaults.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class OwnerViewModelCreationExtrasProducer(

	private val extrasProducer: (() -> CreationExtras)?,

	private val ownerDelegate: Lazy<ViewModelStoreOwner>

) : () -> CreationExtras {
	override fun invoke(): CreationExtras {
		// The owner Lazy is read only when extrasProducer is null.
		return extrasProducer?.invoke()
			?: ownerDelegate.value.let { owner ->
				if (owner is HasDefaultViewModelProviderFactory) {
					owner.defaultViewModelCreationExtras
				} else {
					CreationExtras.Empty
				}
			}
	}
}
