/*
 * Holds the id and error string lists from creating loads; both lists are nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.loads

data class LoadsCreateResponse(
    val ids: List<String>?,
    val errors: List<String>?
)
