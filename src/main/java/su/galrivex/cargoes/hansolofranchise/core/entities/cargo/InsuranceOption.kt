/*
 * Describes one insurance option with a title, a description, the raw type name from JSON key
 * "type" and a list of variants, and parcels it. writeString carries null for each string itself.
 * The list uses a 0/1 flag and then a size, and createFromParcel reads all of this back in the
 * same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * Опция страхования
 */
data class InsuranceOption(
    val title: String?,
    val description: String?,
    @Json(name = "type")
    val typeName: String?,
    val items: List<InsuranceOptionItem>?
) : Parcelable {

    /**
     * This is computed on each access and is not parcelled; a null or unmatched name yields None.
     */
    val type: InsuranceOptionType
        get() = InsuranceOptionType.getOrNone(typeName)

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(typeName)
        if (items == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<InsuranceOption> {
        override fun createFromParcel(parcel: Parcel) = InsuranceOption(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else {
                val itemsSize = parcel.readInt()
                ArrayList<InsuranceOptionItem>(itemsSize).apply {
                    repeat(itemsSize) { add(InsuranceOptionItem.createFromParcel(parcel)) }
                }
            }
        )

        override fun newArray(size: Int): Array<InsuranceOption?> {
            return arrayOfNulls(size)
        }
    }
}
