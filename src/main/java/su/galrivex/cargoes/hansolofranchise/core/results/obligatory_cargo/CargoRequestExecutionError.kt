/*
 * Defines the closed set of failures a cargo request can end in, each case carrying its own
 * payload. Because the class is sealed, a when over it must cover every case or add an else
 * branch.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.obligatory_cargo

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.network.errors.InvalidFormDataErrors
import su.galrivex.cargoes.hansolofranchise.core.network.errors.ObligatoryCargoError

sealed class CargoRequestExecutionError {
    data object EmptyError : CargoRequestExecutionError()
    /**
     * formErrors may be null, so a consumer must handle an invalid-form case that has no field
     * details.
     */
    class InvalidFormData(val formErrors: InvalidFormDataErrors?) : CargoRequestExecutionError()
    /**
     * Being a data class, it compares equal by errorType, while the plain classes beside it
     * compare by reference.
     */
    data class CargosStatusError(val errorType: CargoError) : CargoRequestExecutionError()
    class Expected(val data: ErrorData): CargoRequestExecutionError()
    class VerificationError(val data: ObligatoryCargoError): CargoRequestExecutionError()
    class InvalidCode(val message: String?, val verification: RequestVerification): CargoRequestExecutionError()
    class Failure(val throwable: ApplicationThrowable): CargoRequestExecutionError()
}
