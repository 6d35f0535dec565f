/*
 * Converts the result errors of cargo search, verification codes, cargo requests, proposal costs,
 * full cargo info and subscriptions into user-facing strings. Single-text functions evaluate a
 * when over the error and end with an elvis fallback, so they always return text. List functions
 * instead collect nullable candidates in a mutable list and strip the nulls at the end, so they
 * can return an empty list. All paths end in the private helpers: form errors become their
 * messages, throwables become a string resource id, and everything else becomes the unknown-error
 * string read through ResourcesUtils.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views.messages.search_cargo

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.exceptions.NetworkThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataErrors
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_full_info.CargoFullInfoExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_subscriptions.CreateCargoSubscriptionExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo.CargoRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.proposal_cost.ProposalCostExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.EditRequestDetailsVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Stateless object, so any of the message classes can call it without an instance.
 */
object ExecutionErrorMapper {

    fun getCargoSearchErrorMessage(
        error: CargoSearchExecutionError
    ): String {
        // Expected yields the server message, which may be null; the trailing elvis replaces any
        // null with the unknown-error text.
        return when (error) {
            is CargoSearchExecutionError.Expected -> error.data.message
            is CargoSearchExecutionError.Failure -> getMessageForThrowable(error.throwable)
            // EmptyError and SearchUnavailable share one branch and get no specific wording.
            CargoSearchExecutionError.EmptyError,
            CargoSearchExecutionError.SearchUnavailable -> getUnknownErrorMessage()
        } ?: getUnknownErrorMessage()
    }

    fun getRequestVerificationCodeErrorMessages(
        error: RequestVerificationCodeExecutionError
    ): List<String> {
        // The list is typed as nullable so that a missing server message can be added here and
        // dropped later.
        val result = mutableListOf<String?>()
        // Exactly one branch runs and adds zero, one or several entries: an InvalidFormData with
        // two field errors adds two texts, and one with null form errors adds none.
        when (error) {
            RequestVerificationCodeExecutionError.EmptyError -> result += getUnknownErrorMessage()
            is RequestVerificationCodeExecutionError.Expected -> result += error.data.message
            is RequestVerificationCodeExecutionError.Failure -> result += getMessageForThrowable(error.throwable)
            is RequestVerificationCodeExecutionError.InvalidFormData -> result += getErrorMessagesForInvalidFormDataErrors(
                error.formErrors
            )

            is RequestVerificationCodeExecutionError.CargoStatusError -> result += getUnknownErrorMessage()
        }
        // filterNotNull removes null server messages, so an Expected without a message gives an
        // empty list rather than the unknown-error text.
        return result
            .toList()
            .filterNotNull()
    }

    /**
     * Unlike getVerifyCargoRequestErrorMessage, this returns a list with no fallback for a null
     * message. InvalidCode contributes its own message property and CargoStatusError the
     * unknown-error text.
     */
    fun getObligatoryCargoRequestErrorMessages(
        error: VerifyRequestExecutionError
    ): List<String> {
        val result = mutableListOf<String?>()
        when (error) {
            VerifyRequestExecutionError.EmptyError -> result += getUnknownErrorMessage()
            is VerifyRequestExecutionError.Expected -> result += error.data.message
            is VerifyRequestExecutionError.Failure  -> result += getMessageForThrowable(error.throwable)
            is VerifyRequestExecutionError.VerificationError -> result += error.data.message
            is VerifyRequestExecutionError.InvalidCode -> result += error.message
            is VerifyRequestExecutionError.CargoStatusError -> result += getUnknownErrorMessage()
        }
        return result
            .toList()
            .filterNotNull()
    }

    /**
     * Follows the same collect-then-filter pattern as the verification-code mapping, here covering
     * cargo request outcomes.
     */
    fun getCargoRequestErrorMessages(
        error: CargoRequestExecutionError
    ): List<String> {
        val result = mutableListOf<String?>()
        // CargosStatusError is the only branch here that takes its text from errorType.title.
        when (error) {
            is CargoRequestExecutionError.CargosStatusError -> result += error.errorType.title
            CargoRequestExecutionError.EmptyError -> result += getUnknownErrorMessage()
            is CargoRequestExecutionError.Expected -> result += error.data.message
            is CargoRequestExecutionError.Failure -> result += getMessageForThrowable(error.throwable)
            is CargoRequestExecutionError.InvalidCode -> result += error.message
            is CargoRequestExecutionError.InvalidFormData -> result += getErrorMessagesForInvalidFormDataErrors(
                error.formErrors
            )
            is CargoRequestExecutionError.VerificationError -> result += error.data.message
        }
        return result
            .toList()
            .filterNotNull()
    }

    fun getProposalCostErrorMessage(
        error: ProposalCostExecutionError
    ): String {
        // Both Expected and InvalidFormData read data.message, and a null from either falls
        // through to the unknown-error text.
        return when (error) {
            is ProposalCostExecutionError.Expected -> error.data.message
            is ProposalCostExecutionError.Failure -> getMessageForThrowable(error.throwable)
            ProposalCostExecutionError.EmptyError -> getUnknownErrorMessage()
            is ProposalCostExecutionError.CargoStatusError -> getUnknownErrorMessage()
            is ProposalCostExecutionError.InvalidFormData -> error.data.message
        } ?: getUnknownErrorMessage()
    }

    /**
     * Maps edit-request verification errors with the same list pattern. Expected and
     * VerificationError both read data.message, and a null value is filtered out.
     */
    fun mapToErrorMessages(
        error: EditRequestDetailsVerificationCodeExecutionError
    ): List<String> {
        val result = mutableListOf<String?>()
        when (error) {
            is EditRequestDetailsVerificationCodeExecutionError.EmptyError -> result += getUnknownErrorMessage()
            is EditRequestDetailsVerificationCodeExecutionError.Expected -> result += error.data.message
            is EditRequestDetailsVerificationCodeExecutionError.VerificationError -> result += error.data.message
            is EditRequestDetailsVerificationCodeExecutionError.Failure -> result += getMessageForThrowable(error.throwable)
            is EditRequestDetailsVerificationCodeExecutionError.InvalidFormData -> result += getErrorMessagesForInvalidFormDataErrors(
                formErrors = error.formErrors
            )
        }
        return result
            .toList()
            .filterNotNull()
    }

    /**
     * Single-string counterpart for verify-request errors: InvalidCode uses its own message, and
     * the outer elvis keeps the result non-null.
     */
    fun getVerifyCargoRequestErrorMessage(
        error: VerifyRequestExecutionError
    ): String {
        return when (error) {
            is VerifyRequestExecutionError.Expected -> error.data.message
            is VerifyRequestExecutionError.InvalidCode -> error.message
            is VerifyRequestExecutionError.VerificationError -> error.data.message
            is VerifyRequestExecutionError.Failure -> getMessageForThrowable(error.throwable)
            VerifyRequestExecutionError.EmptyError -> getUnknownErrorMessage()
            is VerifyRequestExecutionError.CargoStatusError -> getUnknownErrorMessage()
        } ?: getUnknownErrorMessage()
    }

    fun getCargoFullInfoErrorMessage(
        error: CargoFullInfoExecutionError
    ): String {
        // Here the null fallback sits inside the Expected branch, because every other branch
        // already returns a non-null string.
        return when (error) {
            is CargoFullInfoExecutionError.Expected -> error.data.message ?: getUnknownErrorMessage()
            is CargoFullInfoExecutionError.Failure -> getMessageForThrowable(error.throwable)
            is CargoFullInfoExecutionError.EmptyError,
            is CargoFullInfoExecutionError.CargoStatusError -> getUnknownErrorMessage()
        }
    }

    fun getCreateCargoSubscriptionErrorMessage(
        error: CreateCargoSubscriptionExecutionError
    ): String {
        // SameSubscriptionExists has no dedicated wording and shows the unknown-error text.
        return when (error) {
            is CreateCargoSubscriptionExecutionError.Expected -> error.data.message ?: getUnknownErrorMessage()
            is CreateCargoSubscriptionExecutionError.Failure -> getMessageForThrowable(error.throwable)
            is CreateCargoSubscriptionExecutionError.SameSubscriptionExists -> getUnknownErrorMessage()
        }
    }

    private fun getErrorMessagesForInvalidFormDataErrors(
        formErrors: InvalidFormDataErrors?
    ): List<String> {
        // A null container or a null errors list both yield an empty list; otherwise each form
        // error contributes its message, in order.
        return formErrors?.errors?.map(InvalidFormDataError::message).orEmpty()
    }

    /**
     * Reads the unknown_error string through ResourcesUtils on every call rather than keeping it.
     */
    private fun getUnknownErrorMessage(): String {
        return ResourcesUtils.getString(R.string.unknown_error)
    }

    /**
     * Two steps: choose a resource id from the throwable's type, then resolve that id to text
     * through ResourcesUtils.
     */
    private fun getMessageForThrowable(throwable: ApplicationThrowable): String {
        val textId = getTextResourceIdForThrowable(throwable)
        return ResourcesUtils.getString(textId)
    }

    private fun getTextResourceIdForThrowable(throwable: ApplicationThrowable): Int {
        // Only NetworkThrowable subtypes get specific wording; for example, Timeout maps to
        // network_timeout_error. Any other ApplicationThrowable falls back to unknown_error, the
        // same id that getUnknownErrorMessage uses.
        return when (throwable) {
            is NetworkThrowable -> when (throwable) {
                is NetworkThrowable.IO -> R.string.network_io_error
                is NetworkThrowable.Parsing -> R.string.network_parsing_error
                is NetworkThrowable.Timeout -> R.string.network_timeout_error
                is NetworkThrowable.ServerError -> R.string.network_server_error
                is NetworkThrowable.Unknown -> R.string.network_unknown_error
            }

            else -> R.string.unknown_error
        }
    }

}
