/*
 * Wraps a Transportation entity as a list item, with a dashboard flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Transportation

/**
 * The dashboard flag is nullable but defaults to false.
 */
data class TransportationItemData(
    val transportation: Transportation,
    val isDashboard: Boolean? = false,
)
