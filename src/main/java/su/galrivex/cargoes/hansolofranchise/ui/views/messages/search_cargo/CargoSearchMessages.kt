/*
 * Gives three entry points to one MessagesShower built at construction. Search errors are turned
 * into text by ExecutionErrorMapper first, generic ExecutionError values go to the shower
 * unmapped, and raw strings are filtered and then routed by an error flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionError
import su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower

class CargoSearchMessages(
    lifecycleOwner: LifecycleOwner,
    view: View,
    inflater: LayoutInflater
) {

    private val messagesShower = MessagesShower(lifecycleOwner, view, inflater)

    fun showMessageByExecutionError(error: CargoSearchExecutionError) {
        val textId = ExecutionErrorMapper.getCargoSearchErrorMessage(error)
        messagesShower.showErrorMessage(textId)
    }

    fun showMessageByExecutionError(error: ExecutionError) {
        // The error is passed as is, so its wording is chosen by MessagesShower rather than by the
        // mapper.
        messagesShower.showMessageByExecutionError(error)
    }

    fun showMessage(message: String?, isError: Boolean) {
        // Null or empty text is ignored, so callers can pass an optional message without checking
        // it first.
        if (!message.isNullOrEmpty()) {
            if (isError) {
                messagesShower.showErrorMessage(message)
            } else {
                messagesShower.showMessage(message)
            }
        }
    }

}
