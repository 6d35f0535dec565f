/*
 * Holds an id, creation time, status and optional remarks, and flattens them into a Parcel and
 * back. createFromParcel reads the fields in the same order writeToParcel writes them: id, time,
 * status, remarks.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class TsdScansValidation(
    val id: String,
    val createdAt: DateTime,
    val status: TsdScansValidationStatus,
    val remarks: List<String>?
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The DateTime is stored as a Serializable, and the reader casts readSerializable back to
        // DateTime.
        parcel.writeSerializable(createdAt)
        // Status writes its fields inline, with no class-name header, so the reader calls its
        // CREATOR directly.
        status.writeToParcel(parcel, flags)
        parcel.writeStringList(remarks)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TsdScansValidation> {
            override fun createFromParcel(parcel: Parcel): TsdScansValidation {
                // A null id in the parcel makes the !! throw, while a null remarks list reads back
                // as null.
                return TsdScansValidation(
                    id = parcel.readString()!!,
                    createdAt = parcel.readSerializable() as DateTime,
                    status = TsdScansValidationStatus.CREATOR.createFromParcel(parcel),
                    remarks = parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<TsdScansValidation?> = arrayOfNulls(size)
        }
    }
}
