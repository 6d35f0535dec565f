/*
 * Defines the one-off events that the request verification screen can emit. Three events carry a
 * payload: a cargo error, or the failure from resending the code or from checking it. The other
 * four are singletons with no data. They report that the cargo is unavailable or has changed, or
 * that the request was verified, either normally or as an obligatory request.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionError

sealed class CargoRequestVerificationEvent {

	data class CargoErrorEvent(val data: CargoError) : CargoRequestVerificationEvent()

	data class RequestCodeResendErrorEvent(val error: RequestVerificationCodeExecutionError) : CargoRequestVerificationEvent()

	data class VerifyCodeErrorEvent(val error: VerifyRequestExecutionError) : CargoRequestVerificationEvent()

	object CargoUnavailableErrorEvent : CargoRequestVerificationEvent()

	object CargoChangedErrorEvent : CargoRequestVerificationEvent()

	/**
	 * Unlike the plain objects around it, this is a data object, so its toString prints the bare
	 * name.
	 */
	data object RequestVerifiedEvent : CargoRequestVerificationEvent()

	object ObligatoryRequestVerifiedEvent : CargoRequestVerificationEvent()
}
