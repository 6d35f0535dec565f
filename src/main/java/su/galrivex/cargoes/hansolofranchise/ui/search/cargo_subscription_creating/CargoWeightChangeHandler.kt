/*
 * Exposes a view model's onCargoWeightChanged as a two-argument function that takes a nullable
 * from/to weight.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CargoWeightChangeHandler(viewModel: Any) : FunctionReferenceImpl(
    2,
    viewModel,
    CargoSubscriptionCreatingViewModel::class.java,
    "onCargoWeightChanged",
    "onCargoWeightChanged(Ljava/lang/Double;Ljava/lang/Double;)V",
    0,
), Function2<Double?, Double?, Any?> {
    /**
     * Either bound may be null, and both are passed through unchanged.
     */
    override fun invoke(from: Double?, to: Double?) {
        (receiver as CargoSubscriptionCreatingViewModel).onCargoWeightChanged(from, to)
    }
}
