/*
 * Exposes a view model's resetCargoWeightFrom as a no-argument action that a view can hold and
 * call later.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ResetCargoWeightFromAction(viewModel: Any) : FunctionReferenceImpl(
    0,
    viewModel,
    CargoSubscriptionCreatingViewModel::class.java,
    "resetCargoWeightFrom",
    "resetCargoWeightFrom()V",
    0,
), Function0<Any?> {
    /**
     * The receiver is cast on each call.
     */
    override fun invoke() {
        (receiver as CargoSubscriptionCreatingViewModel).resetCargoWeightFrom()
    }
}
