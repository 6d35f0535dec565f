/*
 * Groups the carrier, customer and cancelled requisites of a request with an optional cancellation
 * reason, and parcels them. Every value gets a 0/1 presence flag followed, when set, by its
 * contents. The three RequestRequisite values delegate to that class's own writing and CREATOR,
 * and the reason travels as its enum constant name.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class RequestRequisites(

        val carrier: RequestRequisite?,
        val customer: RequestRequisite?,
        val cancelled: RequestRequisite?,
        val cancellationReason: RequestCancellationReason?
) : Parcelable {
    // Each nullable value is prefixed with a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else RequestRequisite.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else RequestRequisite.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else RequestRequisite.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) RequestCancellationReason.valueOf(parcel.readString()!!) else null) {
    }

    /**
     * Order is carrier, customer, cancelled, reason; with only customer set, the parcel holds 0,
     * 1, the customer's fields, 0, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (carrier == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            carrier.writeToParcel(parcel, flags)
        }
        if (customer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            customer.writeToParcel(parcel, flags)
        }
        if (cancelled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cancelled.writeToParcel(parcel, flags)
        }
        if (cancellationReason == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The constructor turns this name back with valueOf, which throws if no constant has
            // that name.
            parcel.writeString(cancellationReason.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestRequisites> {
            override fun createFromParcel(parcel: Parcel): RequestRequisites {
                return RequestRequisites(parcel)
            }

            override fun newArray(size: Int): Array<RequestRequisites?> {
                return arrayOfNulls(size)
            }
        }
    }
}
