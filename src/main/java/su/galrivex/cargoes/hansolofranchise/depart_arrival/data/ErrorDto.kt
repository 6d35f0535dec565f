/*
 * Holds an error's message and code, plus an optional string-keyed details map.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival.data

data class ErrorDto(
    val message: String,
    val code: String,
    val data: Map<String,String>?
    )
