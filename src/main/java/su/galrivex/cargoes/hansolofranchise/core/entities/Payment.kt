/*
 * Payment holds optional payment terms for a contract and is parcelled by hand. writeToParcel
 * writes the fields in a fixed order, and the private parcel constructor, reached through
 * CREATOR.createFromParcel, reads them back in that same order. Nullable numbers and the nested
 * LoanConditions are each preceded by an int flag, 0 for null and 1 for present. Strings and the
 * DateTime go through writeString and writeSerializable, which carry null themselves.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime
import kotlinx.parcelize.parcelableCreator

data class Payment(
    val displayName: String?,
    val cost: Double?,
    val costWithVat: Double?,
    val daysOffset: Int?,
    val contractDate: DateTime?,
    val contractNumber: String?,
    val paymentType: String?,
    val loanConditions: LoanConditions?
)  : Parcelable {

    /**
     * Every readInt flag is consumed before the value it guards, so any change here must be
     * mirrored in writeToParcel or later fields shift; for example, a null cost writes only 0, so
     * the next readInt is costWithVat's flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readSerializable() as DateTime?,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<LoanConditions>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        if (cost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(cost)
        }
        if (costWithVat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(costWithVat)
        }
        if (daysOffset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(daysOffset)
        }
        parcel.writeSerializable(contractDate)
        parcel.writeString(contractNumber)
        parcel.writeString(paymentType)
        if (loanConditions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loanConditions.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Payment> {
        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }
        override fun createFromParcel(parcel: Parcel): Payment {
          return Payment(parcel)
        }
    }
}
