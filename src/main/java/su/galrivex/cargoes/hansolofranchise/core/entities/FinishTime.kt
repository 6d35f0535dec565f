/*
 * Holds a single finish time in nanoseconds and makes it Parcelable by writing that one Long.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class FinishTime(
    val finishTimeInNanoseconds: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(finishTimeInNanoseconds)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FinishTime> {
        /**
         * Reads back the single Long that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = FinishTime(parcel.readLong())

        override fun newArray(size: Int) = arrayOfNulls<FinishTime?>(size)
    }
}
