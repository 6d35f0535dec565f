/*
 * Shows the outcome screen after a cargo request. The screen starts in Loading. On creation it
 * asks the services model for a fuel-buyer offer for the given distance, then switches to
 * MultiserviceAdvertising with the offer's discount, or to Default when no offer comes back.
 * Screen state is exposed as a read-only StateFlow. One-shot navigation events go through a
 * channel read as a flow, so a click is queued until a collector takes it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.data.constants.ServicesType
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesModel
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success.CargoRequestSuccessScreenEvent.ShowCargosSearch
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success.CargoRequestSuccessScreenState.Default
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success.CargoRequestSuccessScreenState.Loading
import su.galrivex.cargoes.hansolofranchise.ui.cargo_request_success.CargoRequestSuccessScreenState.MultiserviceAdvertising

class CargoRequestSuccessViewModel(
    private val distance: Int,
    private val servicesModel: ServicesModel
) : ViewModel() {

    private val mutableScreenState = MutableStateFlow<CargoRequestSuccessScreenState>(Loading)
    val screenStateFlow: StateFlow<CargoRequestSuccessScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     * UNLIMITED capacity means send never suspends, and events sent while no collector is active
     * are kept; receiveAsFlow delivers each event to only one collector.
     */
    private val screenEventChannel = Channel<CargoRequestSuccessScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<CargoRequestSuccessScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    init {
        // Runs once per view model instance, so the offer lookup starts as soon as the factory
        // builds it.
        loadServiceFuelOffer()
    }

    fun onReturnToSearchButtonClicked() {
        viewModelScope.launch {
            screenEventChannel.send(ShowCargosSearch)
        }
    }

    private fun loadServiceFuelOffer() {
        viewModelScope.launch {
            val serviceFuelOffer =
                servicesModel.getServiceFuelOffer(ServicesType.FUEL_BUYER, distance)

            // A null offer means nothing to advertise; otherwise its discount, which may itself be
            // null, is passed on unchanged.
            if (serviceFuelOffer == null) {
                setScreenStateToDefault()
            } else {
                setScreenStateToMultiserviceAdvertising(serviceFuelOffer.discount)
            }
        }
    }

    private fun setScreenStateToMultiserviceAdvertising(fuelOffer: Int?) {
        mutableScreenState.value = MultiserviceAdvertising(fuelOffer)
    }

    private fun setScreenStateToDefault() {
        mutableScreenState.value = Default
    }

}
