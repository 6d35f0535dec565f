/*
 * Holds one payment's display name, three Cost amounts, loan and fuel-after-loading data,
 * transfers, errors and bonuses, and parcels them by hand. Each nullable nested value is preceded
 * by an int flag, 0 for null and 1 for present, and each list adds its size after the flag.
 * Because a Parcel carries no field names, createFromParcel reads the same sequence by position,
 * so both methods must list the fields in identical order. Nested types are written by their own
 * writeToParcel and read through their CREATOR objects.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class ContractPayment(
    val displayName: String?,
    val net: Cost?,
    val preview: Cost?,
    val gross: Cost?,
    val loanInfo: LoanInfo?,
    val fuelAfterLoading: FuelAfterLoadingCost?,
    val transfers: List<Transfer>?,
    val errors: List<ContractError>?,
    val bonuses: Bonuses?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)

        // Net
        net.also {
            // net, preview and gross share the Cost type, so only their order on the parcel tells
            // them apart when reading.
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // Preview
        preview.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // Gross
        gross.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // LoanInfo
        loanInfo.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // FuelAfterLoading
        fuelAfterLoading.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // Transfers
        transfers.also {
            // A null list writes only 0, while an empty list writes 1 then 0, so null and empty
            // come back distinct.
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (i in it) {
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        //Errors
        errors.also {
            // Errors use the same flag, size, items layout as transfers, and each item is written
            // as two strings by ContractError.
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    parcel.writeInt(it.size)
                    for (i in it) {
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
        }

        //Bonuses
        bonuses.also {
            // Bonuses come last, so they are the final value createFromParcel reads.
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContractPayment> {
        override fun createFromParcel(parcel: Parcel): ContractPayment {
            // Kotlin evaluates these arguments left to right, which matches the write order:
            // displayName, net, preview, gross, loanInfo, fuelAfterLoading, transfers, errors,
            // bonuses.
            return ContractPayment(
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { Cost.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Cost.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { Cost.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { LoanInfo.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let { FuelAfterLoadingCost.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    // The size is read only after a nonzero flag. For flag 1 and size 3, three
                    // Transfer bodies are read in sequence.
                    val size = parcel.readInt()
                    val result = ArrayList<Transfer>(size)
                    for (i in 0 until size) result.add(Transfer.CREATOR.createFromParcel(parcel))
                    result
                },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val result = ArrayList<ContractError>(size)
                    for (i in 0 until size) result.add(ContractError.CREATOR.createFromParcel(parcel))
                    result
                },
                parcel.readInt().takeIf { it != 0 }?.let { Bonuses.CREATOR.createFromParcel(parcel) })
        }

        /**
         * Returns an array of the given size with every slot null, as Parcelable.Creator expects.
         */
        override fun newArray(size: Int): Array<ContractPayment?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContractPayment> = Creator()
    }
}
