/*
 * Declares Retrofit endpoints for a driver's transportations: paged trip lists, one trip's
 * details, the problem types a trip allows, and reporting a problem with a message.
 */
package su.galrivex.cargoes.hansolofranchise.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

import su.galrivex.cargoes.hansolofranchise.core.entities.TripProblem
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.data.api.request.TripProblemMessageRequestBody
import su.galrivex.cargoes.hansolofranchise.data.api.response.TripsResponse

interface DriverCabinetApiInterface {

	/**
	 * isArchive selects active or archived trips, and from/to bound the page of results.
	 * getTripDetails takes the same flag alongside the trip id.
	 */
	@GET("api/v1/transportations")
	suspend fun getTrips(
        @Query("isArchive") isArchived: Boolean,
		@Query("from") cursorStart: Int,
        @Query("to") cursorEnd: Int,
	): TripsResponse

    @GET("api/v1/transportations/{id}")
	suspend fun getTripDetails(
        @Path("id") requestId: String,
        @Query("isArchive") isArchived: Boolean,
	): TripRequestDetails

    /**
     * Problem types are fetched per trip, so the list can differ from one trip to another.
     */
    @GET("api/v1/transportations/{id}/problem-types")
	suspend fun getTripProblems(
        @Path("id") tripId: String
	): List<TripProblem>

    /**
     * Posts the message body to the trip and problem type named in the path, and no response body
     * is decoded.
     */
    @POST("api/v1/transportations/{id}/problems/{problemTypeId}")
	suspend fun reportTripProblem(
        @Path("id") tripId: String,
        @Path("problemTypeId") tripProblemId: String,
        @Body problemData: TripProblemMessageRequestBody
	)
}
