/*
 * Shows messages for creating a cargo subscription through core.views.MessagesShower. Creation
 * errors are turned into a single text by ExecutionErrorMapper and shown as an error, while plain
 * messages are passed straight to the shower.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.LifecycleOwner

import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError
import su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo.ExecutionErrorMapper

internal class CargoSubscriptionCreatingMessages(
    lifecycleOwner: LifecycleOwner,
    view: View,
    layoutInflater: LayoutInflater
) {

    /**
     * The fully qualified name selects the core.views MessagesShower, which takes a lifecycle
     * owner and view, instead of the inflater-only class in this package.
     */
    private val messagesShower =
        su.galrivex.cargoes.hansolofranchise.core.views.MessagesShower(lifecycleOwner, view, layoutInflater)

    fun showMessage(message: String?) {
        messagesShower.showMessage(message)
    }

    fun showMessageByExecutionError(error: CreateCargoSubscriptionExecutionError) {
        val message = ExecutionErrorMapper.getCreateCargoSubscriptionErrorMessage(error)
        messagesShower.showErrorMessage(message)
    }
}
