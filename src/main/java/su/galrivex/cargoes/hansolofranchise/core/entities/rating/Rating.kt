/*
 * Holds a rating that can be passed through an Android Parcel; writeToParcel and CREATOR must
 * handle fields in the same order: id, then the rating flag and value, then description.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.rating

import android.os.Parcel
import android.os.Parcelable

data class Rating (
    val id: String?,
    val rating: Int?,
    val description: String?

) : Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A null rating is written as 0; otherwise a 1 flag precedes the value
        dest.writeInt(if (rating == null) 0 else { dest.writeInt(1); rating })
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Rating> {
            override fun createFromParcel(parcel: Parcel) = Rating(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
            )
            override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
        }
    }
}
