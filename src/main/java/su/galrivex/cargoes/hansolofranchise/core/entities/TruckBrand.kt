/*
 * A Parcelable brand choice pairing a display label with an integer value.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TruckBrand(
    val displayName: String?,
    val value: Int?,
) : Parcelable
