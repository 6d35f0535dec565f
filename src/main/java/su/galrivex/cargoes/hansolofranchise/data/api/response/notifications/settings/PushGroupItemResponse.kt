/*
 * One item of a push group as received; every field is nullable.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings

data class PushGroupItemResponse(
    val id: String?,
    val name: String?,
    val description: String?
)
