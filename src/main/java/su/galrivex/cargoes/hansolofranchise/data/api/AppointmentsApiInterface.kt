/*
 * Declares Retrofit endpoints to page through appointments with from/to query bounds and to mark
 * one appointment complete.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.data.api.response.appointments.AppointmentsResponse

interface AppointmentsApiInterface {

	@GET("api/v1/appointments")
	suspend fun getAppointments(
		@Query ("from") from: Int,
		@Query ("to") to: Int
	): AppointmentsResponse

    /**
     * Sends a POST with no body, and the response body is decoded as a String.
     */
    @POST("api/v1/appointments/{id}/complete")
    suspend fun sendAppointmentComplete(
        @Path("id") appointmentId: String
    ): String

}
