/*
 * All four fields are nullable, so any of them may be absent.
 */
package su.galrivex.cargoes.hansolofranchise.core.network.errors

data class ClientErrorData(
    val type: String?,
    val title: String?,
    val detail: String?,
    val status: Int?,
)
