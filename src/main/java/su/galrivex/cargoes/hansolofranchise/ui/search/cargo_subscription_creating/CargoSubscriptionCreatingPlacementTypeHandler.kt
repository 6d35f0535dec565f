/*
 * Exposes a view model's onPlacementTypeChanged as a one-argument function, so a view can pass on
 * a chosen PlacementType.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import kotlin.jvm.internal.FunctionReferenceImpl
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType

internal class CargoSubscriptionCreatingPlacementTypeHandler(viewModel: Any) :
    FunctionReferenceImpl(
        1,
        viewModel,
        CargoSubscriptionCreatingViewModel::class.java,
        "onPlacementTypeChanged",
        "onPlacementTypeChanged(Lsu/galrivex/cargoes/hansolofranchise/core/entities/PlacementType;)V",
        0,
    ), Function1<PlacementType, Any?> {
    /**
     * The receiver is cast on every call, so a wrong view model type throws ClassCastException
     * here.
     */
    override fun invoke(placementType: PlacementType) {
        (receiver as CargoSubscriptionCreatingViewModel).onPlacementTypeChanged(placementType)
    }
}
