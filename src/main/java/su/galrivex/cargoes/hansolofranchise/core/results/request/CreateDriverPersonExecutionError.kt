/*
 * Lists the ways a create-driver-person call can fail, as a sealed set, so a `when` over it must
 * handle every case: no details, known ErrorData, invalid form fields or a wrapped
 * ApplicationThrowable.
 */
package su.galrivex.cargoes.hansolofranchise.core.results.request

import su.galrivex.cargoes.hansolofranchise.core.entities.ErrorData
import su.galrivex.cargoes.hansolofranchise.core.exceptions.ApplicationThrowable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CreateDriverPersonError

sealed class CreateDriverPersonExecutionError {

    object EmptyError : CreateDriverPersonExecutionError()

    class Expected(val data: ErrorData) : CreateDriverPersonExecutionError()

    /**
     * formErrors is nullable, so this case can arrive with no field details at all.
     */
    class InvalidFormData(val formErrors: CreateDriverPersonError?) : CreateDriverPersonExecutionError()

    class Failure(val throwable: ApplicationThrowable) : CreateDriverPersonExecutionError()
}
