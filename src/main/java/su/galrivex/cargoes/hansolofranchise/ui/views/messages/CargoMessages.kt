/*
 * Shows messages for the full cargo info screen through core.views.MessagesShower, which is built
 * from a lifecycle owner, a view and an inflater. Execution errors are turned into text by
 * ExecutionErrorMapper and shown as errors, while plain messages are passed through unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner

import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper

internal class CargoMessages(
    lifecycleOwner: LifecycleOwner,
    view: View,
    inflater: LayoutInflater
) {

    /**
     * The fully qualified name picks the core.views MessagesShower over the class of the same name
     * in this package.
     */
    private val messagesShower =
        su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower(lifecycleOwner, view, inflater)

    /**
     * The mapper chooses the text for the error case, and that text is shown through the error
     * path rather than showMessage.
     */
    fun showMessageByExecutionError(error: CargoFullInfoExecutionError) {
        val errorMessage = ExecutionErrorMapper.getCargoFullInfoErrorMessage(error)
        messagesShower.showErrorMessage(errorMessage)
    }

    fun showMessage(message: String?) {
        messagesShower.showMessage(message)
    }
}
