/*
 * Carries the resource id, an optional list of uploadable files and a skip-scan flag for the
 * contracts step, and writes them to and rebuilds them from an Android Parcel by hand. The Parcel
 * constructor must read fields in the same order writeToParcel writes them: the id, a presence
 * marker for the list, its size and items, then the flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.UploadableFile

data class ContractsScreenData(
    val resourceId: String,
    val files: List<UploadableFile>?,
    val skipScanValidation: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) {
            null
        } else {
            mutableListOf<UploadableFile>().apply {
                repeat(times = parcel.readInt()) {
                    add(parcel.readParcelable(ContractsScreenData::class.java.classLoader))
                }
            }
        },
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        if (files == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: a two-file list is written as 1, 2, file, file.
            parcel.writeInt(files.size)
            files.forEach { parcel.writeParcelable(it, flags) }
        }
        // compareTo(false) gives 1 for true and 0 for false.
        parcel.writeInt(skipScanValidation.compareTo(other = false))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ContractsScreenData> {
        override fun createFromParcel(parcel: Parcel): ContractsScreenData {
            return ContractsScreenData(parcel)
        }

        override fun newArray(size: Int): Array<ContractsScreenData?> {
            return arrayOfNulls(size)
        }
    }

}
