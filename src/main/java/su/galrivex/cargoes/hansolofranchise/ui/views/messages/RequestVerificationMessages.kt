/*
 * Turns a VerifyRequestExecutionError into one text with ExecutionErrorMapper and shows it through
 * a MessagesShower built from the constructor arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner

import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper

class RequestVerificationMessages(
    lifecycleOwner: LifecycleOwner,
    view: View,
    inflater: LayoutInflater
) {

    private val messagesShower = MessagesShower(lifecycleOwner, view, inflater)

    fun showMessageByExecutionError(error: VerifyRequestExecutionError) {
        // Despite its name, textId holds the text itself, and the mapper's fallback keeps it
        // non-null.
        val textId = ExecutionErrorMapper.getVerifyCargoRequestErrorMessage(error)
        messagesShower.showErrorMessage(textId)
    }

}
