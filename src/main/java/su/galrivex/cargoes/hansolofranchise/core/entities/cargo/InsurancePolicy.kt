/*
 * Holds an insurance policy's title, number, status (JSON key "status") and list of display
 * fields, and parcels them. writeString carries null for the strings itself. The status and the
 * list each get a 0/1 presence flag, and the list also gets a size. InsurancePolicyStatusDisplay
 * and ValueDisplayName write their own data in between, and createFromParcel mirrors this order
 * argument by argument.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName

/**
 * Политика страхования
 */
data class InsurancePolicy(
    val title: String?,
    val policyNumber: String?,
    @Json(name = "status")
    val policyStatus: InsurancePolicyStatusDisplay?,
    val fields: List<ValueDisplayName>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(policyNumber)
        if (policyStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            policyStatus.writeToParcel(parcel, flags)
        }
        if (fields == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(fields.size)
            fields.forEach { field ->
                field.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InsurancePolicy> {
        /**
         * Constructor arguments are evaluated left to right, so the reads happen in the order they
         * were written.
         */
        override fun createFromParcel(parcel: Parcel) = InsurancePolicy(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                InsurancePolicyStatusDisplay.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) null else {
                // A list written as 1, 3, and then three fields comes back as three
                // ValueDisplayName entries.
                val fieldsSize = parcel.readInt()
                ArrayList<ValueDisplayName>(fieldsSize).apply {
                    repeat(fieldsSize) { add(ValueDisplayName.CREATOR.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<InsurancePolicy?> {
            return arrayOfNulls(size)
        }
    }
}
