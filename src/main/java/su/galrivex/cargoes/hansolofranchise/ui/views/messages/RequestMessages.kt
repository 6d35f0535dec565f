/*
 * Shows messages for request verification code flows through core.views.MessagesShower. Both error
 * types go through ExecutionErrorMapper, which returns a list, and only its first entry is shown.
 * Form-data errors show their own message, and plain messages pass through unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner

import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataError
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper

internal class RequestMessages(
    lifecycleOwner: LifecycleOwner,
    view: View,
    inflater: LayoutInflater
) {

    /**
     * Qualified name selects the core.views MessagesShower rather than the one in this package.
     */
    private val messagesShower =
        su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower(lifecycleOwner, view, inflater)

    /**
     * Only the first mapped message is shown; an empty list yields null, which is passed on to the
     * shower.
     */
    fun showMessageByExecutionError(error: EditRequestDetailsVerificationCodeExecutionError) {
        val errorMessage = ExecutionErrorMapper.mapToErrorMessages(error)
            .firstOrNull()
        messagesShower.showErrorMessage(errorMessage)
    }

    fun showMessageByExecutionError(error: RequestVerificationCodeExecutionError) {
        val errorMessage = ExecutionErrorMapper.getRequestVerificationCodeErrorMessages(error)
            .firstOrNull()
        messagesShower.showErrorMessage(errorMessage)
    }

    /**
     * The error's own message is shown without going through ExecutionErrorMapper.
     */
    fun showMessageByFormDataError(error: InvalidFormDataError) {
        messagesShower.showErrorMessage(error.message)
    }

    fun showMessage(message: String?) {
        messagesShower.showMessage(message)
    }
}
