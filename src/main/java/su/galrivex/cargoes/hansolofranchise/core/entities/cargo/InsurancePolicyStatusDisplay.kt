/*
 * Pairs a raw insurance policy status string with its display text, both nullable. Moshi fills
 * statusName from the JSON key "status". To parcel it, both strings are written in declaration
 * order, and the creator reads them back in that same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class InsurancePolicyStatusDisplay(
    @Json(name = "status") val statusName: String?,
    val displayName: String?
) : Parcelable {

    /**
     * Computed from statusName through InsurancePolicyStatus.getOrUnknown each time it is read. It
     * is never stored or written to the parcel.
     */
    val status: InsurancePolicyStatus
        get() = InsurancePolicyStatus.getOrUnknown(statusName)

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusName)
        parcel.writeString(displayName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsurancePolicyStatusDisplay> = object :
            Parcelable.Creator<InsurancePolicyStatusDisplay> {

            override fun createFromParcel(parcel: Parcel): InsurancePolicyStatusDisplay =
                InsurancePolicyStatusDisplay(
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<InsurancePolicyStatusDisplay?> = arrayOfNulls(size)
        }
    }

}
