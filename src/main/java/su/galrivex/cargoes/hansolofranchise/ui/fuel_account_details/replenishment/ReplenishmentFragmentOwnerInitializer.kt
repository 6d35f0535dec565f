/*
 * Casts the untyped owner producer's result to ViewModelStoreOwner, so any other result, null
 * included, fails at this cast.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.lifecycle.ViewModelStoreOwner

class ReplenishmentFragmentOwnerInitializer(
    private val ownerProducer: () -> Any?
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer() as ViewModelStoreOwner
    }

}
