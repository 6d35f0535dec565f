/*
 * A named push group; items defaults to an empty list when constructed without it.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.notifications.settings

data class PushGroupResponse(
    val name: String?,
    val items: List<PushGroupItemResponse> = emptyList()
)
