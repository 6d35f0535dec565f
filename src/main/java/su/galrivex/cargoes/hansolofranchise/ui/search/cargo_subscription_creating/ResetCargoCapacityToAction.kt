/*
 * Exposes a view model's resetCargoCapacityTo as a no-argument action that a view can hold and
 * call later.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResetCargoCapacityToAction(viewModel: Any) : FunctionReferenceImpl(
    0,
    viewModel,
    CargoSubscriptionCreatingViewModel::class.java,
    "resetCargoCapacityTo",
    "resetCargoCapacityTo()V",
    0,
), Function0<Any?> {
    /**
     * The receiver is cast on each call.
     */
    override fun invoke() {
        (receiver as CargoSubscriptionCreatingViewModel).resetCargoCapacityTo()
    }
}
