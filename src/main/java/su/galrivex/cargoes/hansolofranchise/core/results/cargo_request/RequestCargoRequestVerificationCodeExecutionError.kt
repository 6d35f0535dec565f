/*
 * Failure kinds for requesting a cargo request verification code: the general kinds plus form
 * validation and unavailable cargo cases.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.cargo_request

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataErrors

sealed class RequestCargoRequestVerificationCodeExecutionError {
    object EmptyError : RequestCargoRequestVerificationCodeExecutionError()
    class Failure(val throwable: ApplicationThrowable) : RequestCargoRequestVerificationCodeExecutionError()
    class Expected(val data: ErrorData) : RequestCargoRequestVerificationCodeExecutionError()
    /**
     * formErrors is nullable, so a handler must cope with InvalidFormData that carries no field
     * details.
     */
    class InvalidFormData(val formErrors: InvalidFormDataErrors?) : RequestCargoRequestVerificationCodeExecutionError()
    /**
     * A singleton with no payload, so every unavailable cargo outcome shares this one instance.
     */
    object UnavailableCargo : RequestCargoRequestVerificationCodeExecutionError()
}
