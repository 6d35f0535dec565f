/*
 * Carries a route's length, per-kilometre costs and list of points, read from JSON by Moshi (the
 * length comes from the "routeLength" key) and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must stay in lockstep. Each nullable field is written as a 0/1
 * presence flag followed by its value. The point list is written as a flag, then its size, then
 * each point.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class RouteInfo(
  @Json(name = "routeLength") val routeLengthInMeters: Double?,
  val costPerKilometer: Cost?,
  val expressCostPerKilometer: Cost?,
  val routePoints: List<RoutePoint>? = emptyList()
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (routeLengthInMeters == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeDouble(routeLengthInMeters)
    }
    if (costPerKilometer == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Cost is written inline through its own writeToParcel rather than writeParcelable, so the
      // reader calls Cost.CREATOR directly with no class name in the stream.
      costPerKilometer.writeToParcel(parcel, flags)
    }
    if (expressCostPerKilometer == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      expressCostPerKilometer.writeToParcel(parcel, flags)
    }
    if (routePoints == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // The size goes first so the reader knows how many RoutePoints to rebuild.
      parcel.writeInt(routePoints.size)
      routePoints.forEach { it.writeToParcel(parcel, flags) }
    }
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<RouteInfo> {
      override fun createFromParcel(parcel: Parcel): RouteInfo {
        // Reads must follow the exact write order; reordering any field shifts every later value.
        val routeLengthInMeters = if (parcel.readInt() == 0) null else parcel.readDouble()
        val costPerKilometer =
          if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel)
        val expressCostPerKilometer =
          if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel)
        // A null list and an empty list stay distinct: null writes flag 0, while empty writes flag
        // 1 and size 0.
        val routePoints = if (parcel.readInt() == 0) null else {
          val size = parcel.readInt()
          List(size) { RoutePoint.CREATOR.createFromParcel(parcel) }
        }
        return RouteInfo(
          routeLengthInMeters,
          costPerKilometer,
          expressCostPerKilometer,
          routePoints
        )
      }

      override fun newArray(size: Int): Array<RouteInfo?> = arrayOfNulls(size)
    }
  }
}
