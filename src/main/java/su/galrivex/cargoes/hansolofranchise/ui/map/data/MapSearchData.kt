/*
 * Parcelable map search result; address and coordinates are required, and distance must be passed
 * but may be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import su.galrivex.cargoes.hansolofranchise.core.entities.Coordinates

@Parcelize
data class MapSearchData(
    val id: String? = null,
    val name: String? = null,
    val address: String,
    val coordinates: Coordinates,
    val distance: Double?
) : Parcelable
