/*
 * Turns generic ExecutionError values into error toasts through this package's MessagesShower. An
 * Expected error shows its data's message, a Failure shows a text chosen by throwable type, and
 * EmptyError shows the generic unknown-error text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages

import android.view.LayoutInflater

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError

internal class Messages(inflater: LayoutInflater) {

    private val messagesShower = MessagesShower(inflater)

    /**
     * Same mapping as FuelAccountsMessages, covering only the three generic error cases.
     */
    fun showMessageByExecutionError(error: ExecutionError) {
        when (error) {
            is ExecutionError.Expected -> showMessageByErrorData(error.data)
            is ExecutionError.Failure -> showMessageByThrowable(error.throwable)
            is ExecutionError.EmptyError -> showUnknownErrorMessage()
        }
    }

    private fun showMessageByErrorData(errorData: ErrorData) {
        messagesShower.showMessageByErrorData(errorData)
    }

    private fun showMessageByThrowable(throwable: ApplicationThrowable) {
        messagesShower.showMessageByThrowable(throwable)
    }

    private fun showUnknownErrorMessage() {
        messagesShower.showUnknownErrorMessage()
    }
}
