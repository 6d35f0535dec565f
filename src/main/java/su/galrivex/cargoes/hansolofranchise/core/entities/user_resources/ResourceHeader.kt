/*
 * Parcelable header text for a resource: a title, a description and a hint, all nullable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable

data class ResourceHeader(val title : String?, val description : String?, val hint : String?):Parcelable{
    companion object CREATOR : Parcelable.Creator<ResourceHeader> {
        /**
         * Order must match writeToParcel: title, description, hint; a null string written by
         * writeString reads back as null.
         */
        override fun createFromParcel(parcel: Parcel): ResourceHeader =
            ResourceHeader(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ResourceHeader?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(hint)
    }
}
