/*
 * Holds a contract's id, display name, payment data and fuel contracts, and copies them through an
 * Android Parcel by hand. writeToParcel writes the fields in a fixed order, putting an int flag of
 * 0 or 1 before each nullable nested object or list and a size before list items.
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class Contract
/**
 * Moshi fills id from the JSON key "contractId", so the property name differs from the wire name.
 */
constructor(
    @Json(name = "contractId") val id: String?,
    val displayName: String?,
    val payments: Payments?,
    val fuelContracts: List<FuelContract>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(displayName)

        // Payments
        payments.also {
            // 0 marks a null Payments. 1 means a Payments body follows, which the reader hands to
            // Payments.CREATOR.
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        // FuelContracts
        fuelContracts.also {
            when (it) {
                null -> parcel.writeInt(0)
                else -> {
                    parcel.writeInt(1)
                    // The size follows the presence flag: a two-item list writes 1, 2, then two
                    // FuelContract bodies.
                    parcel.writeInt(it.size)
                    for (i in it) {
                        i.writeToParcel(parcel, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Contract> {
        override fun createFromParcel(parcel: Parcel): Contract {
            return Contract(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().takeIf { it != 0 }?.let { Payments.CREATOR.createFromParcel(parcel) },
                parcel.readInt().takeIf { it != 0 }?.let {
                    val size = parcel.readInt()
                    val result = ArrayList<FuelContract>(size)
                    // FuelContract is rebuilt through kotlinx.parcelize's parcelableCreator rather
                    // than a CREATOR field named here, unlike Payments.
                    for (i in 0 until size) result.add(parcelableCreator<FuelContract>().createFromParcel(parcel))
                    result
                })
        }

        override fun newArray(size: Int): Array<Contract?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Contract> = Creator()
    }
}
