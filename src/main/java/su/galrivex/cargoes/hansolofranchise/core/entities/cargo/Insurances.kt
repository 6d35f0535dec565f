/*
 * Holds an insurance section's title, enabled flag, texts, optional disabled-state notification
 * and list of InsuranceItem entries, and round-trips them through a Parcel. writeToParcel and
 * createFromParcel must stay in lockstep. Each nullable non-string field is preceded by a 0/1
 * presence int, and the list is also preceded by its size. Changing the order on one side shifts
 * every later read.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

data class Insurances(
    val title: String?,
    val isEnabled: Boolean?,
    val hint: String?,
    val description: String?,
    val insuranceDisabledNotification: PaymentNotification?,
    val items: List<InsuranceItem>?
) : Parcelable {

    /**
     * Null both when items is null and when the list is empty.
     */
    val firstInsurance: InsuranceItem?
        get() = items?.firstOrNull()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A nullable Boolean takes up to two ints: a presence marker, then 1 for true or 0 for
        // false. For example, false is written as 1, 0, and null as a single 0.
        if (isEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isEnabled) 1 else 0)
        }
        parcel.writeString(hint)
        parcel.writeString(description)
        if (insuranceDisabledNotification == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            insuranceDisabledNotification.writeToParcel(parcel, flags)
        }
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many InsuranceItem records to
            // take.
            parcel.writeInt(items.size)
            items.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Insurances> = object : Parcelable.Creator<Insurances> {

            override fun createFromParcel(parcel: Parcel): Insurances = Insurances(
                title = parcel.readString(),
                isEnabled = parcel.readInt().let { isEnabledInt ->
                    if (isEnabledInt == 0) null else parcel.readInt() != 0
                },
                hint = parcel.readString(),
                description = parcel.readString(),
                insuranceDisabledNotification = parcel.takeIf { parcel.readInt() != 0 }?.let { 
                    PaymentNotification.CREATOR.createFromParcel(it) },
                items = parcel.takeIf { parcel.readInt() != 0 }?.let { 
                    // MutableList calls the creator once per index, reading the items one after
                    // another from the same parcel.
                    MutableList(parcel.readInt()) { index -> 
                        InsuranceItem.CREATOR.createFromParcel(it) } }
            )

            override fun newArray(size: Int): Array<Insurances?> = arrayOfNulls(size)
        }
    }

}
