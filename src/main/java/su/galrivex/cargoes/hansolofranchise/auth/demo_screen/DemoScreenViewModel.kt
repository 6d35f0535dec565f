/*
 * Logs in anonymously as a carrier or a driver with the phone given to the screen, and reports the
 * outcome to the UI through eventChannel. Each click launches its own coroutine in viewModelScope.
 */
package su.galrivex.cargoes.hansolofranchise.auth.demo_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.utils.Format
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender

class DemoScreenViewModel(
    private val authRepository: IAuthRepository,
    private val locationSender: LocationSender,
    private val phone: String
) : ViewModel() {

    /**
     * With unlimited capacity, send never suspends, and events queue until the screen collects
     * them.
     */
    val eventChannel = Channel<DemoScreenEvent>(Channel.UNLIMITED)

    fun onTransporterButtonClick() {
        login(AuthMode.AnonymousCarrier)
    }

    fun onDriverButtonClick() {
        login(AuthMode.AnonymousDriver)
    }

    private fun login(code: AuthMode) {
        viewModelScope.launch {
            // The phone is reduced to digits before the call, and the enum constant's name is
            // passed along with the mode itself.
            authRepository.login(Format.russianPhoneDigitsOnly(phone), code.name, code).let {
                if (!it.isSuccess) {
                    eventChannel.send(DemoScreenEvent.Error)
                    return@launch
                }

                // Phone info is refreshed only after a successful login. The dashboard event waits
                // for it to return, and the location request comes last.
                authRepository.updatePhoneInfo()

                eventChannel.send(DemoScreenEvent.OpenDashboard)
                locationSender.requestAndSendCurrentLocation()
            }
        }
    }
}
