/*
 * Carries a driver's phones, names, birthday and inn, and implements Parcelable by hand so it can
 * be passed in an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the same
 * nine fields in the same order, because a Parcel is read back in sequence with no field names.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class DriverPersonalInfo(
    val phone: String,
    val additionalPhone: String?,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val birthday: DateTime,
    val isMiddleNameEmpty: Boolean = false,
    val inn: String?,
    val isInnEmpty: Boolean = false
) : Parcelable {

    /**
     * Booleans are written as ints, 1 for true and 0 for false. Nullable strings are written as
     * they are, so readString can return them as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(additionalPhone)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(middleName)
        parcel.writeSerializable(birthday)
        parcel.writeInt(if (isMiddleNameEmpty) 1 else 0)
        parcel.writeString(inn)
        parcel.writeInt(if (isInnEmpty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DriverPersonalInfo> {
        override fun createFromParcel(parcel: Parcel): DriverPersonalInfo {
            // Fields are read in write order. The !! reads for phone, firstName and lastName throw
            // if the parcel held null there. Any nonzero int reads back as true.
            return DriverPersonalInfo(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readSerializable() as DateTime,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<DriverPersonalInfo?> {
            return arrayOfNulls(size)
        }
    }

}
