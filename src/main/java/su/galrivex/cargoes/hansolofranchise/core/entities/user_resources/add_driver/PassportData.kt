/*
 * Carries passport details and optional page scans through an Android Parcel, keeping the write
 * order and read order in step. The type is stored as its enum constant name and restored with
 * valueOf, which throws for an unknown name. A renamed constant therefore cannot read parcels
 * written under the old name. Nullable strings are written as they are, while number is asserted
 * non-null on read.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class PassportData(
    val id: String? = null,
    val passportType: PassportType,
    val serial: String?,
    val number: String,
    val issueDate: DateTime,
    val issuingAuthorityCode: String?,
    val issuingAuthority: String?,
    val firstPage: UploadableFile? = null,
    val secondPage: UploadableFile? = null
) : Parcelable {
    /**
     * A page is read only when its leading flag is nonzero. The flag and the page fields are
     * nested inside this one parcel, so UploadableFile must keep its own field order for this read
     * to line up.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        PassportType.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readSerializable() as DateTime,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else UploadableFile.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else UploadableFile.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(passportType.name)
        parcel.writeString(serial)
        parcel.writeString(number)
        parcel.writeSerializable(issueDate)
        parcel.writeString(issuingAuthorityCode)
        parcel.writeString(issuingAuthority)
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

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassportData> {
        override fun createFromParcel(parcel: Parcel): PassportData {
            return PassportData(parcel)
        }

        override fun newArray(size: Int): Array<PassportData?> {
            return arrayOfNulls(size)
        }
    }
}
