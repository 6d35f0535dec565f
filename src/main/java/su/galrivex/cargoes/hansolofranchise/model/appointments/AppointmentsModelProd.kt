/*
 * Implements AppointmentsModel by passing each call unchanged to the AppointmentsRepository given
 * at construction. It adds no caching, mapping or error handling, so results and errors come
 * straight from the repository.
 */
package su.galrivex.cargoes.hansolofranchise.model.appointments

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.appointments.GetAppointmentsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.appointments.AppointmentsResponse

class AppointmentsModelProd(
    private val repository: AppointmentsRepository
) : AppointmentsModel {

    override suspend fun getAppointments(body: GetAppointmentsRequestBody): ExecutionResult<AppointmentsResponse> {
        return repository.getAppointments(body)
    }

    override suspend fun sendAppointmentComplete(id: String): ExecutionResult<String> {
        return repository.sendAppointmentComplete(id)
    }
}
