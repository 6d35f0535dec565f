/*
 * Holds one route point's coordinates and a type string, parcelled field by field. Each coordinate
 * gets a 0/1 presence flag before its double because Parcel has no nullable double. The type goes
 * through writeString, which accepts null itself.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class RoutePoint(
  val latitude: Double?,
  val longitude: Double?,
  val type: String?
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (latitude == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(latitude)
    }
    if (longitude == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(longitude)
    }
    parcel.writeString(type)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RoutePoint> {
      override fun createFromParcel(parcel: Parcel): RoutePoint {
        // Reads in write order: flag, latitude, flag, longitude, then the string.
        val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
        val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
        return RoutePoint(latitude, longitude, parcel.readString())
      }

      override fun newArray(size: Int): Array<RoutePoint?> = arrayOfNulls(size)
    }
  }
}
