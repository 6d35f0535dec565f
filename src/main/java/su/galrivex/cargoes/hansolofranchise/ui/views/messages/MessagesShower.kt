/*
 * Shows toasts for errors and plain messages, using the application context. Error data
 * contributes its message directly, throwables are mapped to string resources by type, and unknown
 * cases use the unknown_error string. Null text is dropped before any toast is built.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast

internal class MessagesShower(
    private val inflater: LayoutInflater
) {

    fun showMessageByErrorData(errorData: ErrorData) {
        showErrorMessage(errorData.message)
    }

    /**
     * The resource id comes from the throwable's type and is resolved to text through
     * ResourcesUtils.
     */
    fun showMessageByThrowable(throwable: ApplicationThrowable) {
        val throwableResId = getTextResourceIdForThrowable(throwable)
        val message = ResourcesUtils.getString(throwableResId)
        showErrorMessage(message)
    }

    fun showUnknownErrorMessage() {
        showErrorMessage(ResourcesUtils.getString(R.string.unknown_error))
    }

    /**
     * A null message is ignored, so no toast is shown.
     */
    fun showMessage(message: String?) {
        if (message == null) return
        showMessageToast(message)
    }

    /**
     * Null text is dropped here as well, which also covers error data without a message.
     */
    fun showErrorMessage(text: String?) {
        if (text == null) return
        showErrorToast(text)
    }

    private fun getTextResourceIdForThrowable(throwable: ApplicationThrowable): Int {
        // Each NetworkThrowable subtype has its own string; any other ApplicationThrowable falls
        // back to unknown_error.
        return when (throwable) {
            is NetworkThrowable -> {
                when (throwable) {
                    is NetworkThrowable.IO -> R.string.network_io_error
                    is NetworkThrowable.Parsing -> R.string.network_parsing_error
                    is NetworkThrowable.Timeout -> R.string.network_timeout_error
                    is NetworkThrowable.ServerError -> R.string.network_server_error
                    is NetworkThrowable.Unknown -> R.string.network_unknown_error
                }
            }
            else -> R.string.unknown_error
        }
    }

    /**
     * Inflates toast_view with no parent and sets its message text; the toast fills the screen
     * width at the bottom and stays for the long duration.
     */
    private fun showMessageToast(message: String) {
        val toastView = inflater.inflate(R.layout.toast_view, null)
        toastView.findViewById<TextView>(R.id.message).text = message

        val toast = Toast(provideApplicationContext()).apply {
            setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, 0)
            duration = Toast.LENGTH_LONG
            view = toastView
        }

        toast.show()
    }
}
