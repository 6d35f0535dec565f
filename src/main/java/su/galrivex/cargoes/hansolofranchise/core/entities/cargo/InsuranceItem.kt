/*
 * Holds an insurance offer's insurer id, coverage, premium and option list, and flattens it into
 * an Android Parcel and back. Each nullable field is written after an int flag: 0 means null and 1
 * means a value follows. Lists also write their size before the elements, and each InsuranceOption
 * writes its own data. createFromParcel must read in exactly the order writeToParcel writes, or
 * every later value is read out of place.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName

/**
 * Страхование
 */
data class InsuranceItem(
    val insurerId: Int?,
    val coverage: ValueDisplayName?,
    val premium: ValueDisplayName?,
    val options: List<InsuranceOption>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps null apart from a real id of 0: null writes just 0, while id 0 writes 1
        // then 0.
        if (insurerId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(insurerId)
        }
        if (coverage == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            coverage.writeToParcel(parcel, flags)
        }
        if (premium == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            premium.writeToParcel(parcel, flags)
        }
        if (options == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // For two options the stream holds 1, 2, then both options' data in list order.
            parcel.writeInt(options.size)
            options.forEach { option ->
                option.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InsuranceItem> {
        override fun createFromParcel(parcel: Parcel): InsuranceItem {
            val insurerId: Int? = if (parcel.readInt() == 0) null else parcel.readInt()
            val coverage: ValueDisplayName? =
                if (parcel.readInt() == 0) null else ValueDisplayName.CREATOR.createFromParcel(parcel)
            val premium: ValueDisplayName? =
                if (parcel.readInt() == 0) null else ValueDisplayName.CREATOR.createFromParcel(parcel)
            val options = if (parcel.readInt() == 0) null else {
                val optionsSize = parcel.readInt()
                // The list is sized to the written count; a count of 0 gives an empty list, not
                // null.
                ArrayList<InsuranceOption>(optionsSize).apply {
                    repeat(optionsSize) { add(InsuranceOption.createFromParcel(parcel)) }
                }
            }
            return InsuranceItem(insurerId, coverage, premium, options)
        }

        override fun newArray(size: Int): Array<InsuranceItem?> {
            return arrayOfNulls(size)
        }
    }
}
