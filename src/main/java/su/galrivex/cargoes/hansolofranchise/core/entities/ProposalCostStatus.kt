/*
 * Pairs a display label with a status value taken from the JSON key "status", and parcels both as
 * strings in a fixed order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class ProposalCostStatus(
    val displayName: String,
    @Json(name = "status")
    val value: ProposalCostStatusValue
) : Parcelable {
    /**
     * Both reads use !!, so the parcel must hold two non-null strings in writeToParcel's order.
     * valueOf throws when the stored name matches no constant.
     */
    private constructor(parcel: Parcel) : this(
        displayName = parcel.readString()!!,
        value = ProposalCostStatusValue.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        // The enum is stored by its constant name, so renaming a constant breaks reading parcels
        // that hold the old name.
        parcel.writeString(value.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProposalCostStatus> = object : Parcelable.Creator<ProposalCostStatus> {
            override fun createFromParcel(parcel: Parcel) = ProposalCostStatus(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ProposalCostStatus?>(size)
        }
    }
}
