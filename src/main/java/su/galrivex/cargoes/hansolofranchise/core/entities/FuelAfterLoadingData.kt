/*
 * Carries a nullable contract number and a nullable amount, and makes them Parcelable. The string
 * is written directly, and the Double gets an int presence flag.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class FuelAfterLoadingData(
    val contractNumber: String?,
    val amount: Double?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contractNumber)
        // A flag of 0 marks a null amount and no double follows; 1 means the double comes next.
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FuelAfterLoadingData> {
        /**
         * Reads the string first, then the flag, and the double only when the flag is not 0.
         */
        override fun createFromParcel(parcel: Parcel) = FuelAfterLoadingData(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble()
        )

        override fun newArray(size: Int) = arrayOfNulls<FuelAfterLoadingData?>(size)
    }
}
