/*
 * Describes a report by id, name and optional type, and moves it through an Android Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

import android.os.Parcel
import android.os.Parcelable

data class Report (
    val id: String,
    val name: String,
    val type: String?
) : Parcelable {

    /**
     * The field order here must match the reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(id)
            writeString(name)
            writeString(type)
        }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Report> = Creator()
    }

    class Creator : Parcelable.Creator<Report> {
        override fun createFromParcel(parcel: Parcel): Report {
            // id and name are asserted non-null when read back; type may be null.
            return Report(parcel.readString()!!, parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<Report?> {
            return arrayOfNulls(size)
        }
    }
}
