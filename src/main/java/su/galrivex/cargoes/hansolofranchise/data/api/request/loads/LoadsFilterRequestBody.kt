/*
 * Holds a required paging limit and offset, plus optional filter lists and a date range that all
 * default to null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.loads

import su.galrivex.cargoes.hansolofranchise.core.entities.DateRangeInDateTime

data class LoadsFilterRequestBody(
    val limit: Int,
    val offset: Int,
    val statuses: List<String>? = null,
    val trailerTypes: List<String>? = null,
    val dateRange: DateRangeInDateTime? = null,
    val loadingSites: List<String>? = null,
    val unloadingSites: List<String>? = null
)
