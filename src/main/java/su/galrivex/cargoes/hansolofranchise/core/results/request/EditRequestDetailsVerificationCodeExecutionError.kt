/*
 * Lists the ways the edit-request-details verification code step can fail, as a sealed set: no
 * details, known ErrorData, invalid form fields, a wrapped ApplicationThrowable, or a
 * verification-specific error.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.request

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.EditRequestDetailsVerificationError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataErrors

sealed class EditRequestDetailsVerificationCodeExecutionError {

    /**
     * EmptyError is one shared object with no payload, so a plain type check is enough to match
     * it.
     */
    object EmptyError : EditRequestDetailsVerificationCodeExecutionError()

    class Expected(val data: ErrorData) : EditRequestDetailsVerificationCodeExecutionError()

    /**
     * formErrors is nullable, so an invalid-form result may carry no per-field errors.
     */
    class InvalidFormData(val formErrors: InvalidFormDataErrors?) : EditRequestDetailsVerificationCodeExecutionError()

    class Failure(val throwable: ApplicationThrowable) : EditRequestDetailsVerificationCodeExecutionError()

    class VerificationError(val data: EditRequestDetailsVerificationError) : EditRequestDetailsVerificationCodeExecutionError()
}
