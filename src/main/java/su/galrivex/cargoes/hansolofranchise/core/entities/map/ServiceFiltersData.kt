/*
 * Holds a nullable list of service method values and sends it through an Android Parcel.
 * writeToParcel writes a 0/1 null marker, then the size and each item through ServiceMethodValue,
 * and the parcel constructor reads those fields back in the same order, so both sides must change
 * together.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.map

import android.os.Parcel
import android.os.Parcelable

data class ServiceFiltersData(val serviceMethods: List<ServiceMethodValue>?) : Parcelable {
    // Layout: null marker (0/1), then the size and each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<ServiceMethodValue>(size)
            // Each item consumes its own fields from the parcel, so items come back in written
            // order; an empty list writes size 0 and is rebuilt as an empty list, not null.
            for (i in 0 until size) {
                list.add(ServiceMethodValue.CREATOR.createFromParcel(parcel))
            }
            list
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (serviceMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceMethods.size)
            for (method in serviceMethods) {
                method.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field Android uses to
     * rebuild parcelled instances.
     */
    companion object CREATOR : Parcelable.Creator<ServiceFiltersData> {
        override fun createFromParcel(parcel: Parcel): ServiceFiltersData {
            return ServiceFiltersData(parcel)
        }

        override fun newArray(size: Int): Array<ServiceFiltersData?> {
            return arrayOfNulls(size)
        }
    }
}
