/*
 * Request body for a user resources list, defaulting to sorting by "FullName" ascending, no
 * filters, and the range from 1 to 10; sort, from and to may be set to null.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortDirection
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethodParameters

data class UserResourcesRequestBody(
    val sort: SortMethodParameters? = SortMethodParameters(
        property = "FullName",
        direction = SortDirection.ASCENDING
    ),
    val filters: Map<FilterKeys, Any> = mapOf(),
    val from: Int? = 1,
    val to: Int? = 10,
)
