/*
 * Bundles a cargo with its details, contracts, visit count, proposal cost and payment preview, and
 * flattens them into a Parcel. Each field is written behind an int presence flag (0 for null, 1
 * for present). createFromParcel reads the fields back in the same order: contracts, cargo,
 * cargoDetails, visitsCount, proposalCost, previewPayments. Nested objects use their own
 * writeToParcel and CREATOR, so changing their layout or this order desynchronises every field
 * read after it.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost

data class CargoFullInfo(
    val contracts: List<Contract>?,
    val cargo: Cargo?,
    val cargoDetails: CargoDetails?,
    val visitsCount: Int?,
    val proposalCost: ProposalCost?,
    val previewPayments: PreviewPayments?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The contracts list is written as the flag, then the element count, then each contract in
        // order. An empty list writes 1, 0 and reads back as an empty list, not null.
        if (contracts == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(contracts.size)
            for (contract in contracts) contract.writeToParcel(parcel, flags)
        }

        if (cargo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cargo.writeToParcel(parcel, flags)
        }

        if (cargoDetails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            cargoDetails.writeToParcel(parcel, flags)
        }

        // A visitsCount of 3 writes 1, 3, while null writes only 0.
        if (visitsCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(visitsCount)
        }

        if (proposalCost == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            proposalCost.writeToParcel(parcel, flags)
        }

        if (previewPayments == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            previewPayments.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CargoFullInfo> {
        override fun createFromParcel(parcel: Parcel): CargoFullInfo {
            // Kotlin evaluates constructor arguments left to right, which keeps the reads in the
            // same order as the writes.
            return CargoFullInfo(
                parcel.run {
                    // Mirrors the contract list layout: a flag of 0 gives null. Otherwise the
                    // count sizes the ArrayList, and that many contracts are read from this same
                    // parcel, since inside run the receiver this is the parcel.
                    when (readInt()) {
                        0 -> null
                        else -> {
                            val size = readInt()

                            val list: MutableList<Contract> = ArrayList(size)
                            for (i in 0 until size) list.add(Contract.CREATOR.createFromParcel(this))

                            list
                        }
                    }
                },
                if (parcel.readInt() == 0) null else Cargo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CargoDetails.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else ProposalCost.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else PreviewPayments.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CargoFullInfo?> {
            return arrayOfNulls(size)
        }
    }
}
