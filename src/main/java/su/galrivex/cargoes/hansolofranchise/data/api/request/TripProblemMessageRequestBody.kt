/*
 * A request body that carries the text of a trip problem message.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request

data class TripProblemMessageRequestBody(val message: String)
