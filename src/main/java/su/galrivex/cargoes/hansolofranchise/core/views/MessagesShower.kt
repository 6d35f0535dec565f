/*
 * Shows short on-screen messages through a MessagesExtension bound to the given lifecycle owner,
 * view and inflater. Plain text goes out as INFO or ERROR and is dropped silently when it is null.
 * ExecutionError values are routed by subtype. Expected errors show their own message text.
 * Failures are mapped to a string resource, and empty errors show the generic unknown-error text.
 * All error paths end in showErrorMessage.
 */
package su.galrivex.cargoes.hansolofranchise.core.views

import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.data.constants.MessageType
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.extensions.MessagesExtension
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class MessagesShower(lifecycleOwner: LifecycleOwner, view: View, layoutInflater: LayoutInflater) {

    private val messagesExtension = MessagesExtension(lifecycleOwner, view, layoutInflater)

    fun showMessage(message: String?) {
        // A null message shows nothing rather than an empty message.
        if (message == null) return
        messagesExtension.showShortDurationMessage(
            message = message,
            messageType = MessageType.INFO
        )
    }

    fun showErrorMessage(message: String?) {
        if (message == null) return
        messagesExtension.showShortDurationMessage(
            message = message,
            messageType = MessageType.ERROR
        )
    }

    /**
     * The when has no else branch, so it is a statement over these three subtypes only.
     */
    fun showMessageByExecutionError(error: ExecutionError) {
        when (error) {
            is ExecutionError.Expected -> showMessageByErrorData(error.data)
            is ExecutionError.Failure -> showMessageByThrowable(error.throwable)
            is ExecutionError.EmptyError -> showUnknownErrorMessage()
        }
    }

    /**
     * The server-supplied text is shown as is, and nothing appears if it is null.
     */
    private fun showMessageByErrorData(errorData: ErrorData) {
        showErrorMessage(errorData.message)
    }

    private fun showMessageByThrowable(throwable: ApplicationThrowable) {
        val textResourceId: Int = getTextResourceIdForThrowable(throwable)

        showErrorMessage(ResourcesUtils.getString(textResourceId))
    }

    private fun showUnknownErrorMessage() {
        showErrorMessage(ResourcesUtils.getString(R.string.unknown_error))
    }

    private fun getTextResourceIdForThrowable(throwable: ApplicationThrowable): Int {
        // Any ApplicationThrowable that is not a NetworkThrowable falls back to the generic
        // unknown-error string. Network failures get the more specific texts below.
        val networkThrowable = (throwable as? NetworkThrowable) ?: return R.string.unknown_error

        return when (networkThrowable) {
            is NetworkThrowable.IO -> R.string.network_io_error
            is NetworkThrowable.Parsing -> R.string.network_parsing_error
            is NetworkThrowable.Timeout -> R.string.network_timeout_error
            is NetworkThrowable.ServerError -> R.string.network_server_error
            is NetworkThrowable.Unknown -> R.string.network_unknown_error
        }
    }
}
