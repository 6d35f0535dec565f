/*
 * Holds a proposal's cost figures, payment variants, day offset, remaining time and status, parsed
 * from JSON with Moshi (finishTime comes from the "timeLeftToEnd" key). It is Parcelable, so the
 * private constructor and writeToParcel must agree field by field. createdAt is written as a
 * Serializable. Every later field is preceded by an int flag, 0 for null and 1 for present. Nested
 * OriginalCost, FinishTime and ProposalCostStatus values are written inline through their own
 * writeToParcel and read back through their CREATOR.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.joda.time.DateTime

data class ProposalCost(
    val createdAt: DateTime?,
    val cost: Double?,
    val costWithVat: Double?,
    val originalPayment: OriginalCost?,
    val fastPayment: OriginalCost?,
    val afterLoadingPayment: OriginalCost?,
    val daysOffset: Int?,
    @Json(name = "timeLeftToEnd")
    val finishTime: FinishTime?,
    val status: ProposalCostStatus?,
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so reordering either side shifts every
     * later read. Example: a null cost writes only a 0, so the next readInt here is already the
     * costWithVat flag.
     */
    private constructor(parcel: Parcel) : this(
        createdAt = parcel.readSerializable() as DateTime?,
        cost = if (parcel.readInt() == 0) null else parcel.readDouble(),
        costWithVat = if (parcel.readInt() == 0) null else parcel.readDouble(),
        originalPayment = if (parcel.readInt() == 0) null else OriginalCost.CREATOR.createFromParcel(
            parcel
        ),
        fastPayment = if (parcel.readInt() == 0) null else OriginalCost.CREATOR.createFromParcel(
            parcel
        ),
        afterLoadingPayment = if (parcel.readInt() == 0) null else OriginalCost.CREATOR.createFromParcel(
            parcel
        ),
        daysOffset = if (parcel.readInt() == 0) null else parcel.readInt(),
        finishTime = if (parcel.readInt() == 0) null else FinishTime.CREATOR.createFromParcel(
            parcel
        ),
        status = if (parcel.readInt() == 0) null else ProposalCostStatus.CREATOR.createFromParcel(
            parcel
        ),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No flag precedes createdAt, because writeSerializable records null itself and the
        // constructor casts the result back to DateTime?.
        parcel.writeSerializable(createdAt)
        if (cost == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        }
        if (costWithVat == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeDouble(costWithVat)
        }
        if (originalPayment == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The nested object writes its fields straight into this parcel, so its CREATOR must
            // read them at this same position.
            originalPayment.writeToParcel(parcel, flags)
        }
        if (fastPayment == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            fastPayment.writeToParcel(parcel, flags)
        }
        if (afterLoadingPayment == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            afterLoadingPayment.writeToParcel(parcel, flags)
        }
        if (daysOffset == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Both the flag and the value are ints here, and the constructor reads the flag first,
            // then the value.
            parcel.writeInt(daysOffset)
        }
        if (finishTime == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            finishTime.writeToParcel(parcel, flags)
        }
        if (status == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            status.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProposalCost> = object : Parcelable.Creator<ProposalCost> {
            override fun createFromParcel(parcel: Parcel) = ProposalCost(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ProposalCost?>(size)
        }
    }
}
