/*
 * Names a file that may carry an id, a local File, both or neither. It passes through a Parcel as
 * three fields in a fixed order. The File is written with writeSerializable, which accepts null,
 * and read back with a nullable cast. Only name is asserted non-null when read.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

import android.os.Parcel
import android.os.Parcelable

import java.io.File

data class UploadableFile(val name: String, val fileId: String? = null, val file: File? = null) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readSerializable() as File?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(fileId)
        parcel.writeSerializable(file)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadableFile> {
        override fun createFromParcel(parcel: Parcel): UploadableFile = UploadableFile(parcel)

        override fun newArray(size: Int): Array<UploadableFile?> = arrayOfNulls(size)
    }
}
