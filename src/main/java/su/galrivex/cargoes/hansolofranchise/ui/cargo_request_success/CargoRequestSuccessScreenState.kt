package su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success

/**
 * The possible states of the cargo request success screen
 */

sealed interface CargoRequestSuccessScreenState {

    /**
     * Default state of the cargo request success screen
     */
    object Default : CargoRequestSuccessScreenState

    /**
     * Multiservice advertising with an optional fuel offer
     */
    data class MultiserviceAdvertising(
        val fuelOffer: Int?,
    ) : CargoRequestSuccessScreenState

    /**
     * State for loading state
     */
    object Loading : CargoRequestSuccessScreenState
}
