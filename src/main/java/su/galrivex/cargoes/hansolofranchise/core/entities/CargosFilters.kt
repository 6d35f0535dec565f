/*
 * Holds the cargo search filter settings and lets them travel between Android components as a
 * Parcelable. writeToParcel flattens the fields in declaration order, and CREATOR.createFromParcel
 * reads them back in exactly that order through the primary constructor, so the two methods must
 * change together. Collections are prefixed by their size, nullable numbers by a presence flag,
 * and placement types are stored by name. The subscription marker is skipped on both sides and
 * comes back as its default, false.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

/**
 * Every property has a default, so CargosFilters() yields an empty filter with notifications
 * enabled.
 */
data class CargosFilters(
    val onlyDirectRun: Boolean = false,
    val isNotificationsEnabled: Boolean = true,
    val loadingSites: Set<Site> = emptySet(),
    val unloadingSites: Set<Site> = emptySet(),
    val trailerTypes: Set<TrailerType> = emptySet(),
    val periodStart: DateTime? = null,
    val periodEnd: DateTime? = null,
    val isExpressPayment: Boolean = false,
    val isFuelAfterLoading: Boolean = false,
    val cargoWeightFrom: Double? = null,
    val cargoWeightTo: Double? = null,
    val capacityFrom: Double? = null,
    val capacityTo: Double? = null,
    val capabilityFrom: Double? = null,
    val capabilityTo: Double? = null,
    val placementTypes: List<PlacementType> = emptyList(),
    /** Marks filters that are about to be replaced by a subscription's; not written to a Parcel. */
    val isNeedGetFiltersFromSubscription: Boolean = false
) : Parcelable {

    /**
     * No file descriptors are written, so no special content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (onlyDirectRun) 1 else 0)
        parcel.writeInt(if (isNotificationsEnabled) 1 else 0)
        // Each set is written as its size followed by each element's own Parcel form; an empty set
        // writes only 0.
        parcel.writeInt(loadingSites.size)
        loadingSites.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(unloadingSites.size)
        unloadingSites.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(trailerTypes.size)
        trailerTypes.forEach { it.writeToParcel(parcel, flags) }

        // Null dates are accepted here, and the reader's cast to DateTime? turns them back into
        // null.
        parcel.writeSerializable(periodStart)
        parcel.writeSerializable(periodEnd)
        parcel.writeInt(if (isExpressPayment) 1 else 0)
        parcel.writeInt(if (isFuelAfterLoading) 1 else 0)
        // Each nullable bound writes a presence flag before the value: 2.5 writes 1 then 2.5,
        // while null writes just 0.
        cargoWeightFrom?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        cargoWeightTo?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        capacityFrom?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        capacityTo?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        capabilityFrom?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        capabilityTo?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeInt(placementTypes.size)
        // Placement types are stored as name strings, so renaming a constant makes older parcels
        // fail in valueOf.
        placementTypes.forEach { parcel.writeString(it.name) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CargosFilters> = object : Parcelable.Creator<CargosFilters> {
            override fun createFromParcel(parcel: Parcel): CargosFilters {
                // Arguments are positional, so this order must match both the constructor
                // parameters and the sequence in writeToParcel.
                return CargosFilters(
                    parcel.run { readInt() != 0 },
                    parcel.run { readInt() != 0 },
                    parcel.run {
                        val size = readInt()
                        // LinkedHashSet keeps the written iteration order, and the stored size
                        // becomes its initial capacity.
                        val sites = LinkedHashSet<Site>(size)
                        repeat(size) { sites.add(Site.CREATOR.createFromParcel(this)) }
                        sites
                    },
                    parcel.run {
                        val size = readInt()
                        val sites = LinkedHashSet<Site>(size)
                        repeat(size) { sites.add(Site.CREATOR.createFromParcel(this)) }
                        sites
                    },
                    parcel.run {
                        val size = readInt()
                        val types = LinkedHashSet<TrailerType>(size)
                        repeat(size) { types.add(TrailerType.CREATOR.createFromParcel(this)) }
                        types
                    },
                    parcel.run { readSerializable() as DateTime? },
                    parcel.run { readSerializable() as DateTime? },
                    parcel.run { readInt() != 0 },
                    parcel.run { readInt() != 0 },
                    parcel.run { if (readInt() != 0) readDouble() else null },
                    parcel.run { if (readInt() != 0) readDouble() else null },
                    parcel.run { if (readInt() != 0) readDouble() else null },
                    parcel.run { if (readInt() != 0) readDouble() else null },
                    parcel.run { if (readInt() != 0) readDouble() else null },
                    parcel.run { if (readInt() != 0) readDouble() else null },
                    parcel.run {
                        val size = readInt()
                        val types = ArrayList<PlacementType>(size)
                        // The string is forced non-null because the writer stores a name for each
                        // placement type.
                        repeat(size) { types.add(PlacementType.valueOf(readString()!!)) }
                        types
                    }
                )
            }

            // Allocates the null-filled array Android requests when reading arrays of
            // CargosFilters.
            override fun newArray(size: Int): Array<CargosFilters?> {
                return arrayOfNulls(size)
            }
        }
    }
}
