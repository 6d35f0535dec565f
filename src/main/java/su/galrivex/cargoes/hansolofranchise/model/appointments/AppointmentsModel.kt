/*
 * Declares the appointment operations callers use: loading appointments for a request body and
 * marking one appointment complete by its id. Both suspend and return an ExecutionResult.
 */
package su.galrivex.cargoes.hansolofranchise.model.appointments

import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.request.appointments.GetAppointmentsRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.appointments.AppointmentsResponse

interface AppointmentsModel {
    suspend fun getAppointments(body: GetAppointmentsRequestBody): ExecutionResult<AppointmentsResponse>
    suspend fun sendAppointmentComplete(id: String): ExecutionResult<String>
}
