/*
 * Parcelable reference to a page file, made of id, name and type strings that may each be null and
 * are written in that order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable

data class PageFile (val fileId : String?, val fileName : String?, val type : String?):Parcelable {
    companion object CREATOR : Parcelable.Creator<PageFile> {
        /**
         * Reads the three strings in the order writeToParcel writes them; swapping either side
         * would mix up the fields.
         */
        override fun createFromParcel(parcel: Parcel): PageFile =
            PageFile(parcel.readString(), parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PageFile?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileId)
        dest.writeString(fileName)
        dest.writeString(type)
    }
}
