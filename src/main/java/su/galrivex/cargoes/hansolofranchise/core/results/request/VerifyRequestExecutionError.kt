/*
 * Lists the ways a request verification can fail, as a sealed set; besides the empty, expected and
 * throwable cases, it keeps cargo-status errors, verification errors and a rejected code apart.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.request

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.EditRequestDetailsVerificationError

sealed class VerifyRequestExecutionError {

    object EmptyError : VerifyRequestExecutionError()

    class Expected(val data: ErrorData) : VerifyRequestExecutionError()

    class CargoStatusError(val data: CargoError) : VerifyRequestExecutionError()

    class VerificationError(val data: EditRequestDetailsVerificationError) : VerifyRequestExecutionError()

    /**
     * InvalidCode is a data class that holds an optional message with the RequestVerification, so
     * the verification state travels with the rejection; equality compares both fields.
     */
    data class InvalidCode(
        val message: String?,
        val verification: RequestVerification,
    ) : VerifyRequestExecutionError()

    class Failure(val throwable: ApplicationThrowable) : VerifyRequestExecutionError()
}
