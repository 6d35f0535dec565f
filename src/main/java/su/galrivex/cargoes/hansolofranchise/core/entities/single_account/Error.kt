/*
 * Carries an error code and message and round-trips both through a Parcel as two strings in fixed
 * order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

/**
 * Error - describes an error
 *
 * @param errorCode the error code
 * @param message the error message
 */

data class Error(
    val errorCode: String,
    val message: String
) : Parcelable {
    /**
     * Code is written first and message second, matching the read order in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorCode)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Error> {
        override fun createFromParcel(parcel: Parcel): Error {
            // Both reads use !!, so a parcel holding a null string here throws instead of building
            // an Error.
            return Error(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Error?> {
            return arrayOfNulls(size)
        }
    }
}
