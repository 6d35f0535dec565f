/*
 * Parcelable scan set with an optional title and up to two optional Page objects, each preceded by
 * a 0/1 marker that tells the reader whether page fields follow.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable

data class Scans (val title : String?, val firstPage : Page?, val secondPage : Page?):Parcelable{
    companion object CREATOR : Parcelable.Creator<Scans> {
        /**
         * Arguments are evaluated in order, so the first marker and page are read before the
         * second; markers 0 then 1 give a null first page and a parsed second.
         */
        override fun createFromParcel(parcel: Parcel): Scans = Scans(
            parcel.readString(),
            if (parcel.readInt() == 0) null else Page.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Page.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<Scans?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (firstPage == null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            firstPage.writeToParcel(dest, flags)
        }
        if (secondPage == null)
            dest.writeInt(0)
        else{
            dest.writeInt(1)
            secondPage.writeToParcel(dest, flags)
        }
    }
}
