/*
 * Abstracts the data source behind appointments: fetching appointments for a request body, and
 * sending completion for one appointment id. Both suspend and return an ExecutionResult, so models
 * can delegate without knowing the transport.
 */
package su.galrivex.cargoes.hansolofranchise.model.appointments

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.appointments.GetAppointmentsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.appointments.AppointmentsResponse

interface AppointmentsRepository {
    suspend fun getAppointments(body: GetAppointmentsRequestBody): ExecutionResult<AppointmentsResponse>
    suspend fun sendAppointmentComplete(id: String): ExecutionResult<String>
}
