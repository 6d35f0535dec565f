/*
 * Holds a transportation status as a display label plus a name taken from the JSON key "status".
 * It can be passed between Android components as a Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transportation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TransportationStatus(
    val displayName: String?,
    @Json(name = "status")
    val name: String?
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them. Changing the order on
     * either side would swap displayName and name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportationStatus> {
        override fun createFromParcel(parcel: Parcel): TransportationStatus {
            return TransportationStatus(parcel)
        }

        override fun newArray(size: Int): Array<TransportationStatus?> {
            return arrayOfNulls(size)
        }
    }
}
