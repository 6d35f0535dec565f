/*
 * Exposes a view model's onCargoCapacityChanged as a two-argument function that takes a nullable
 * from/to capacity.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CargoCapacityChangeHandler(viewModel: Any) : FunctionReferenceImpl(
    2,
    viewModel,
    CargoSubscriptionCreatingViewModel::class.java,
    "onCargoCapacityChanged",
    "onCargoCapacityChanged(Ljava/lang/Double;Ljava/lang/Double;)V",
    0,
), Function2<Double?, Double?, Any?> {
    /**
     * The receiver is cast on each call, so a wrong view model type fails here, not at
     * construction.
     */
    override fun invoke(from: Double?, to: Double?) {
        (receiver as CargoSubscriptionCreatingViewModel).onCargoCapacityChanged(from, to)
    }
}
