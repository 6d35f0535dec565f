/*
 * Holds the status, trailer type, site lists and date range offered for filtering loads.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response.loads

import su.galrivex.cargoes.hansolofranchise.core.entities.DateRangeInDateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadStatusData

/**
 * Every property defaults to null, so the class can be built with no arguments and any field left
 * out stays null.
 */
data class LoadsFiltersResponse(
    val statuses: List<LoadStatusData>? = null,
    val trailerTypes: List<String>? = null,
    val dateRange: DateRangeInDateTime? = null,
    val loadingSites: List<String>? = null,
    val unloadingSites: List<String>? = null
)
