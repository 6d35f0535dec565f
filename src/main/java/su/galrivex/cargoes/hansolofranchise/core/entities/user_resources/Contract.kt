/*
 * Carries one contract's data across Android Parcel boundaries using hand-written, field-by-field
 * serialization. writeToParcel writes title and id as strings. Each nullable nested value then
 * gets an int flag, 0 for null and 1 for present, followed by that value's own record.
 * createFromParcel reads the same sequence back in the same order. Nested types are written by
 * their own writeToParcel and rebuilt by their own creators, so each pair must stay symmetric.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Contract(val title: String?,
                    val id: String?,
                    val type: ContractType?,
                    val summary: Summary?,
                    val notifications: List<Notification>?,
                    val contractScans: ContractScans?,
                    val paymentScans: ContractScans?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(id)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            type.writeToParcel(parcel, flags)
        }
        if (summary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            summary.writeToParcel(parcel, flags)
        }
        if (notifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Lists are framed as flag, count, then elements. Two notifications give 1, 2 and then
            // two records. An empty list gives 1, 0 and reads back as an empty list, not null.
            parcel.writeInt(notifications.size)
            notifications.forEach { it.writeToParcel(parcel, flags) }
        }
        if (contractScans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contractScans.writeToParcel(parcel, flags)
        }
        if (paymentScans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            paymentScans.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * Reads must mirror writeToParcel exactly. Adding, removing or reordering a field on one side
     * without the other shifts every later read.
     */
    companion object CREATOR : Parcelable.Creator<Contract> {
        override fun createFromParcel(parcel: Parcel) = Contract(
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) {
                null
            } else {
                ContractType.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                // Summary's creator is looked up through parcelableCreator rather than a direct
                // CREATOR reference.
                parcelableCreator<Summary>().createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<Notification>().apply {
                    repeat(parcel.readInt()) {
                        add(Notification.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                ContractScans.CREATOR.createFromParcel(parcel)
            },
            if (parcel.readInt() == 0) {
                null
            } else {
                ContractScans.CREATOR.createFromParcel(parcel)
            })

        override fun newArray(size: Int) = arrayOfNulls<Contract>(size)
    }
}
