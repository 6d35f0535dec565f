/*
 * Holds verification details for a request and moves them through an Android Parcel and back.
 * writeToParcel and Creator.createFromParcel must stay in step: strings go in directly, each
 * nullable Int goes as a 0/1 presence flag followed by the value only when present, and the date
 * goes through Java serialization.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class RequestVerification(
    val documentId : String?,
    val codeLifetime : Int?,
    val attemptsCount : Int?,
    val attemptsLeft : Int?,
    val phone : String?,
    @Transient val versionStamp: DateTime? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentId)
        // A null Int writes only the 0 flag, so codeLifetime 60 costs two ints (1, 60) and null
        // costs one; the reader checks each flag before it reads a value.
        if (codeLifetime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(codeLifetime)
        }
        if (attemptsCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attemptsCount)
        }
        if (attemptsLeft == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(attemptsLeft)
        }
        parcel.writeString(phone)
        // The Transient mark does not keep versionStamp out of the parcel; it is still written
        // here as a serializable DateTime.
        parcel.writeSerializable(versionStamp)
    }

    class Creator : Parcelable.Creator<RequestVerification?> {
        override fun createFromParcel(parcel: Parcel): RequestVerification? {
            return RequestVerification(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readSerializable() as DateTime?
            )
        }

        override fun newArray(size: Int): Array<RequestVerification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestVerification?> = Creator()
    }
}
