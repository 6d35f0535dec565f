/*
 * Represents one section of a user's resources and parcels it by hand. writeToParcel writes seven
 * fields in declaration order, each behind a 0/1 presence flag. The section type is stored by enum
 * name, and lists are framed as count then elements. createFromParcel reads the same sequence
 * back. Contracts are written inline through Contract.writeToParcel, so a Document record holds
 * each contract's full nested record.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class Document(val type: SectionType?,
                    val header: ResourceHeader?,
                    val notifications: List<Notification>?,
                    val summary: Summary?,
                    val contracts: List<Contract>?,
                    val scans: Scans?,
                    val contractScans: ContractScans?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Stored by name, so reading back needs SectionType to still have a constant with that
            // name; valueOf throws otherwise.
            parcel.writeString(type.name)
        }
        if (header == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            header.writeToParcel(parcel, flags)
        }
        if (notifications == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notifications.size)
            notifications.forEach { it.writeToParcel(parcel, flags) }
        }
        if (summary == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            summary.writeToParcel(parcel, flags)
        }
        if (contracts == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Two contracts write 1, 2, then both contract records back to back. The reader loops
            // twice using the count, which is how it finds where the scans flag starts.
            parcel.writeInt(contracts.size)
            contracts.forEach { it.writeToParcel(parcel, flags) }
        }
        if (scans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            scans.writeToParcel(parcel, flags)
        }
        if (contractScans == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            contractScans.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    /**
     * True only when type is exactly SectionType.Contracts; a null type gives false.
     */
    fun isDocumentByContracts() = type == SectionType.Contracts

    /**
     * header, type and notifications are ignored here. An empty but non-null contracts list makes
     * the document non-empty. Because && binds tighter than ||, summary counts as absent only when
     * it is null, or when inn is null and isInnEmpty is false.
     */
    fun isEmpty() = contracts == null
            && (summary == null || summary.inn == null && summary.isInnEmpty == false)
            && scans == null && contractScans == null

    companion object CREATOR : Parcelable.Creator<Document> {
        /**
         * The reads here must match writeToParcel field for field. Any nonzero flag, not only 1,
         * counts as present.
         */
        override fun createFromParcel(parcel: Parcel) = Document(
            when (parcel.readInt()) {
                0 -> null
                else -> SectionType.valueOf(parcel.readString()!!)
            },
            when (parcel.readInt()) {
                0 -> null
                else -> ResourceHeader.CREATOR.createFromParcel(parcel)
            },
            when (parcel.readInt()) {
                0 -> null
                else -> mutableListOf<Notification>().apply {
                    repeat(parcel.readInt()) {
                        add(Notification.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            when (parcel.readInt()) {
                0 -> null
                else -> parcelableCreator<Summary>().createFromParcel(parcel)
            },
            when (parcel.readInt()) {
                0 -> null
                else -> mutableListOf<Contract>().apply {
                    repeat(parcel.readInt()) {
                        add(Contract.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            when (parcel.readInt()) {
                0 -> null
                else -> Scans.CREATOR.createFromParcel(parcel)
            },
            when (parcel.readInt()) {
                0 -> null
                else -> ContractScans.CREATOR.createFromParcel(parcel)
            }
        )

        override fun newArray(size: Int) = arrayOfNulls<Document>(size)
    }
}
