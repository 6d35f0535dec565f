/*
 * Holds one party's signing record for a request and passes it between Android components through
 * a Parcel. writeToParcel and the Parcel constructor must keep one field order: contractor flag
 * and fields, signing date, signer name, title. CREATOR rebuilds instances from that stream.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class RequestRequisite(

        val contractor: RequestRequisiteContractor?,
        val signingDate: DateTime?,
        val signedByName: String?,
        val title: String?
) : Parcelable {
    // Nullable nested values are prefixed with a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else RequestRequisiteContractor.CREATOR.createFromParcel(parcel),
            parcel.readSerializable() as DateTime?,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (contractor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The contractor's five strings follow the flag directly, which is the layout
            // RequestRequisiteContractor.CREATOR reads back.
            contractor.writeToParcel(parcel, flags)
        }
        // Serialization handles a null date itself, so no presence flag is written here.
        parcel.writeSerializable(signingDate)
        parcel.writeString(signedByName)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestRequisite> {
            override fun createFromParcel(parcel: Parcel): RequestRequisite {
                return RequestRequisite(parcel)
            }

            override fun newArray(size: Int): Array<RequestRequisite?> {
                return arrayOfNulls(size)
            }
        }
    }
}
