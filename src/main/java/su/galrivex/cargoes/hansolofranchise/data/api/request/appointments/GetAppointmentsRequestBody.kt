/*
 * Holds a from/to pair that defaults to 0 and 5 when omitted.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.appointments

data class GetAppointmentsRequestBody(
    val from: Int = 0,
    val to: Int = 5
)
