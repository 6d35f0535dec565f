/*
 * Holds a contractor's id, number and signing date, and parcels them as two strings followed by
 * the DateTime as a Java-serialized object.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class Contractor(
    val id: String?,
    val number: String?,
    val signingDate: DateTime?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        // The date goes through writeSerializable, which depends on DateTime being Serializable. A
        // null date writes a null marker that readSerializable turns back into null.
        parcel.writeSerializable(signingDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Contractor> {
        override fun createFromParcel(parcel: Parcel): Contractor {
            return Contractor(
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as DateTime?)
        }

        override fun newArray(size: Int): Array<Contractor?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contractor> = Creator()
    }
}
