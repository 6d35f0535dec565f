/*
 * Turns fuel account execution errors into error toasts through this package's MessagesShower.
 * Expected errors show the message carried in their data, failures show a text chosen by throwable
 * type, and the cases without data show the generic unknown-error text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages

import android.view.LayoutInflater

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.results.fuel_accounts.FuelAccountsExecutionError

internal class FuelAccountsMessages(inflater: LayoutInflater) {

    /**
     * Local MessagesShower, which needs only an inflater to build its toasts.
     */
    private val messagesShower = MessagesShower(inflater)

    /**
     * Each branch hands off to one MessagesShower method, so the text comes either from the error
     * data, the throwable type or the generic string resource.
     */
    fun showMessageByExecutionError(error: FuelAccountsExecutionError) {
        // Exhaustive over the error cases. An empty error and unavailable accounts carry no data,
        // so they fall back to the generic unknown text.
        when (error) {
            is FuelAccountsExecutionError.Expected -> showMessageByErrorData(error.data)
            is FuelAccountsExecutionError.Failure -> showMessageByThrowable(error.throwable)
            is FuelAccountsExecutionError.EmptyError,
            is FuelAccountsExecutionError.FuelAccountsUnavailable -> showUnknownErrorMessage()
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
