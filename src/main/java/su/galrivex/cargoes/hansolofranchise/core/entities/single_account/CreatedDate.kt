package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

/**
 * CreatedDate - date together with its display form
 *
 * @param value the date
 * @param displayName the date as shown to the user
 */

@Suppress("CanBeParameter")
data class CreatedDate(val value: DateTime, val displayName: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The DateTime is written with Java serialization, so createFromParcel reads it with
        // readSerializable and casts it back; the date must come before displayName.
        parcel.writeSerializable(value)
        parcel.writeString(displayName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreatedDate> {
        override fun createFromParcel(parcel: Parcel): CreatedDate {
            // The !! throws NullPointerException if the parcel holds a null displayName.
            return CreatedDate(
                parcel.readSerializable() as DateTime,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CreatedDate?> {
            return arrayOfNulls(size)
        }
    }
}
