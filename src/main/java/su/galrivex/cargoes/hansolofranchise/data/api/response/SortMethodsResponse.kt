/*
 * Carries the sort methods found under the JSON "sortings" key; the list may be null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

import com.squareup.moshi.Json

import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod

data class SortMethodsResponse(
    @Json(name = "sortings")
    val sortMethods: List<SortMethod>?
)
