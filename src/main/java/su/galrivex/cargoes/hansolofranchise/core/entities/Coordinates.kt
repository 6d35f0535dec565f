/*
 * A latitude and longitude pair that Parcelize can write into a Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Coordinates(val latitude: Double, val longitude: Double) : Parcelable
