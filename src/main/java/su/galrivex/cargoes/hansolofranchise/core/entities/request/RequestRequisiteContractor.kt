/*
 * Holds five nullable text fields of a contractor and parcels them as five strings in declaration
 * order. The Parcel constructor reads them back in that same order, so any change to the fields
 * must be made in both places.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class RequestRequisiteContractor(

        val name: String?,
        val tin: String?,
        val trrc: String?,
        val legalAddress: String?,
        val phone: String?
) : Parcelable {
    /**
     * RequestRequisite reaches this through CREATOR only after it has read its own presence flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * No presence flags are needed because writeString takes null and readString returns it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(tin)
        parcel.writeString(trrc)
        parcel.writeString(legalAddress)
        parcel.writeString(phone)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestRequisiteContractor> {
            override fun createFromParcel(parcel: Parcel): RequestRequisiteContractor {
                return RequestRequisiteContractor(parcel)
            }

            override fun newArray(size: Int): Array<RequestRequisiteContractor?> {
                return arrayOfNulls(size)
            }
        }
    }
}
