/*
 * Moves optional loan terms, contract details and a merchant id between Android components through
 * a Parcel. writeToParcel and createFromParcel must walk the fields in the same order, because a
 * Parcel stores only an unnamed sequence of values.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class LoanInfo(
    val commission: Double?,
    val commissionSum: Double?,
    val loanTerm: Double?,
    val contractNumber: String?,
    val contractDate: DateTime?,
    val merchantId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Double gets an int flag first, 0 for null and 1 for present, because
        // writeDouble takes no null; a commission of 2.5 writes 1 then 2.5.
        if (commission == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(commission)
        }
        if (commissionSum == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(commissionSum)
        }
        if (loanTerm == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeDouble(loanTerm)
        }
        parcel.writeString(contractNumber)
        // The Joda DateTime travels through Java serialization, and createFromParcel casts it
        // back.
        parcel.writeSerializable(contractDate)
        parcel.writeString(merchantId)
    }

    companion object CREATOR : Parcelable.Creator<LoanInfo> {
        override fun createFromParcel(parcel: Parcel): LoanInfo {
            return LoanInfo(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LoanInfo?> {
            return arrayOfNulls(size)
        }
    }
}
