/*
 * Pairs a returned list of user resources with an integer totalCount.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

data class UserResourcesResponse(
    val items: List<UserResource>,
    val totalCount: Int,
)
