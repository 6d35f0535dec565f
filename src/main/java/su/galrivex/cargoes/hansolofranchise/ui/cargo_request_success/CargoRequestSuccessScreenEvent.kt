package su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success

/**
 * Events that transmit from view model to the view
 */
sealed class CargoRequestSuccessScreenEvent {

    /**
     * Show search cargoes screen
     */
    object ShowCargosSearch : CargoRequestSuccessScreenEvent()
}
