/*
 * Lists the ways requesting a verification code can fail, as a sealed set; besides the empty,
 * expected, form and throwable cases, it adds a cargo-status case that carries a CargoError.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.request

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataErrors

sealed class RequestVerificationCodeExecutionError {

    object EmptyError : RequestVerificationCodeExecutionError()

    class Expected(val data: ErrorData) : RequestVerificationCodeExecutionError()

    class InvalidFormData(val formErrors: InvalidFormDataErrors?) : RequestVerificationCodeExecutionError()

    class Failure(val throwable: ApplicationThrowable) : RequestVerificationCodeExecutionError()

    /**
     * As a data class, CargoStatusError compares by its errorType value, while the plain classes
     * beside it compare by identity.
     */
    data class CargoStatusError(val errorType: CargoError): RequestVerificationCodeExecutionError()
}
