/*
 * Holds a license's serial, number, issue date and optional scans of its two pages, and converts
 * them to and from an Android Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. Each optional page is preceded by an int flag: 0 means absent and 1
 * means present, followed by that page's own fields.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class LicenseData(
    val id: String? = null,
    val serial: String,
    val number: String,
    val issueDate: DateTime,
    val firstPage: UploadableFile?,
    val secondPage: UploadableFile?
) : Parcelable {

    /**
     * Reads the fields in the exact order writeToParcel wrote them. The non-null assertions on
     * serial and number throw if a null string was written. issueDate is restored through Java
     * serialization.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readSerializable() as DateTime,
        if (parcel.readInt() == 0) null else UploadableFile.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UploadableFile.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(serial)
        parcel.writeString(number)
        parcel.writeSerializable(issueDate)
        if (firstPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            firstPage.writeToParcel(parcel, flags)
        }
        if (secondPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            secondPage.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LicenseData> {
        override fun createFromParcel(parcel: Parcel): LicenseData = LicenseData(parcel)

        override fun newArray(size: Int): Array<LicenseData?> {
            return arrayOfNulls(size)
        }
    }

}
