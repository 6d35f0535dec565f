/*
 * Parcelable page with an optional title, an error flag that defaults to true, and an optional
 * PageFile written inline after a 0/1 presence marker.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable

data class Page (val title : String?, val hasError : Boolean = true, val file : PageFile?):Parcelable{
    companion object CREATOR : Parcelable.Creator<Page> {
        /**
         * Read order mirrors writeToParcel: title, then hasError as a nonzero int, then the
         * PageFile only if its marker is nonzero.
         */
        override fun createFromParcel(parcel: Parcel): Page = Page(parcel.readString(), parcel.readInt() != 0, if (parcel.readInt() == 0) null else PageFile.createFromParcel(
            parcel
        ))

        override fun newArray(size: Int): Array<Page?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(if (hasError) 1 else 0)
        if (file == null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            file.writeToParcel(dest, flags)
        }
    }
}
