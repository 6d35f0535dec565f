/*
 * Pairs a nullable display name with a nullable service method type and parcels both for Android.
 * writeToParcel puts the name first and then the enum, and the parcel constructor must read them
 * back in exactly that order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.enums.ServiceMethodType

data class ServiceMethodValue(val displayName: String?, val value: ServiceMethodType?) : Parcelable {
    // The enum is stored as a null marker (0/1) followed by its name
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else ServiceMethodType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Storing the constant's name rather than its ordinal keeps reordering harmless, but
            // renaming or removing a constant makes valueOf throw IllegalArgumentException when
            // reading a parcel written with the old name.
            parcel.writeString(value.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceMethodValue> {
        override fun createFromParcel(parcel: Parcel): ServiceMethodValue {
            return ServiceMethodValue(parcel)
        }

        override fun newArray(size: Int): Array<ServiceMethodValue?> {
            return arrayOfNulls(size)
        }
    }
}
