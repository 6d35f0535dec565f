/*
 * The two states of the cargo screen, each holding its own nullable CargoFullInfo. The getters in
 * each class return a constructor field unchanged under another name, so code can read either
 * name.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo

/**
 * What CargoFragment shows: the cargo card (Success) or the price-offer form (InputCost).
 */
sealed class CargoScreenState {

    /**
     * The defaults describe the first load: both blocks Loading, short view on, not refreshing, no
     * info.
     */
    data class Success(
        val info: CargoFullInfo? = null,
        val isRefreshing: Boolean = false,
        val isAnonymous: Boolean = false,
        val isOnlyViewRequest: Boolean = false,
        val isShortView: Boolean = true,
        val isTakeByMinimalSending: Boolean = false,
        val state: CargoBlockState = CargoBlockState.Loading,
        val previewPaymentsState: CargoBlockState = CargoBlockState.Loading,
    ) : CargoScreenState() {
        val cargoFullInfo get() = info
        val detailsState get() = state
        /**
         * This returns isShortView as it is, so a short view of true reads as expanded.
         */
        val isBaseBlockExpanded get() = isShortView
    }

    data class InputCost(
        val info: CargoFullInfo?,
        val cargoFields: CargoFieldSet,
        val isSending: Boolean,
    ) : CargoScreenState() {
        val cargoFullInfo get() = info
        val cargoFieldSet get() = cargoFields
        val isOfferSending get() = isSending
    }
}
