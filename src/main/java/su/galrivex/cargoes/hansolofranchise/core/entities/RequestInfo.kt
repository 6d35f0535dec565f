/*
 * Carries the details of a cargo request so they can be passed through an Android Parcel.
 * writeToParcel and createFromParcel must handle the fields in the same order. Nullable strings go
 * straight through writeString and readString. Each nullable number or Boolean is written as a
 * presence int, 0 for null and 1 otherwise, followed by the value only when it is present.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class RequestInfo(
    val cargoType: String?,
    val carryingCapacity: Double?,
    val cargoWeight: String?,
    val cost: Double?,
    val costWithVat: Double?,
    val daysOffset: Int?,
    val details: String?,
    val loadingType: String?,
    val medicalBookRequired: Boolean?,
    val temperatureMax: Double?,
    val temperatureMin: Double?,
    val trailerType: String?,
    val trailerVolume: String?,
    val externalNumber: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<RequestInfo> {
        /**
         * Reads fields in declaration order, taking each presence int before its value, so a 0
         * flag skips the value read entirely.
         */
        override fun createFromParcel(parcel: Parcel) = RequestInfo(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Required by the Parcelable contract for arrays; every entry starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<RequestInfo>(size)
    }

    override fun describeContents() = 0

    /**
     * Adding or reordering a field here needs the same change in createFromParcel, or every later
     * value is read from the wrong place.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cargoType)
        parcel.writeInt(if (carryingCapacity == null) 0 else 1)
        carryingCapacity?.let { parcel.writeDouble(it) }
        parcel.writeString(cargoWeight)
        parcel.writeInt(if (cost == null) 0 else 1)
        cost?.let { parcel.writeDouble(it) }
        parcel.writeInt(if (costWithVat == null) 0 else 1)
        costWithVat?.let { parcel.writeDouble(it) }
        parcel.writeInt(if (daysOffset == null) 0 else 1)
        daysOffset?.let { parcel.writeInt(it) }
        parcel.writeString(details)
        parcel.writeString(loadingType)
        parcel.writeInt(if (medicalBookRequired == null) 0 else 1)
        // The Boolean travels as int 1 or 0; for example, false writes flag 1 then 0.
        medicalBookRequired?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(if (temperatureMax == null) 0 else 1)
        temperatureMax?.let { parcel.writeDouble(it) }
        parcel.writeInt(if (temperatureMin == null) 0 else 1)
        temperatureMin?.let { parcel.writeDouble(it) }
        parcel.writeString(trailerType)
        parcel.writeString(trailerVolume)
        parcel.writeString(externalNumber)
    }
}
