/*
 * Each error type goes through ExecutionErrorMapper, which can return several texts for one error.
 * Only the first text reaches the MessagesShower, which is created once per instance from the
 * constructor arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages.obligatory_cargo

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner

import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper

/**
 * Routes verification-code and cargo request errors, form errors and plain messages to one MessagesShower.
 */
class ObligatoryCargoMessages(
    lifecycleOwner: LifecycleOwner,
    view: View,
    inflater: LayoutInflater
) {

    private val messagesShower = MessagesShower(lifecycleOwner, view, inflater)

    fun showMessageByExecutionError(error: RequestVerificationCodeExecutionError) {
        // An InvalidFormData with three field errors maps to three texts and only the first is
        // shown; an empty list, for example from null form errors, passes null on.
        messagesShower.showErrorMessage(ExecutionErrorMapper.getRequestVerificationCodeErrorMessages(error).firstOrNull())
    }

    fun showMessageByExecutionError(error: CargoRequestExecutionError) {
        // Same first-text rule; a CargosStatusError shows its errorType title.
        messagesShower.showErrorMessage(ExecutionErrorMapper.getCargoRequestErrorMessages(error).firstOrNull())
    }

    fun showMessageByFormDataError(error: InvalidFormDataError) {
        // Uses the single form error's own message directly, without the mapper.
        messagesShower.showErrorMessage(error.message)
    }

    fun showMessage(message: String?) {
        messagesShower.showMessage(message)
    }

}
