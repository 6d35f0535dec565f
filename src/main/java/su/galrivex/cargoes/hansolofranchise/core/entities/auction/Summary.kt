/*
 * Moves an auction summary's id, dates, stake costs, change flag and cost per kilometre through an
 * Android Parcel. writeToParcel and CREATOR must handle the fields in exactly the same order. Each
 * nullable object field is preceded by a 0 or 1 presence flag, and the reader consumes that flag
 * before deciding whether to read the value. Dates use Java serialization instead of flags.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.auction

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.Cost

data class Summary(
        val id: String?,
        val startDate: DateTime?,
        val endDate: DateTime?,
        val startingStake: Cost?,
        val minimalStake: Cost?,
        val minimalStakeStep: Cost?,
        val isChanged: Boolean?,
        val costPerKilometer: CostPerKilometer?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // DateTime is written as a Serializable, which also handles null, so no presence flag is
        // needed here.
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        if (startingStake == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            startingStake.writeToParcel(parcel, flags)
        }
        if (minimalStake == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            minimalStake.writeToParcel(parcel, flags)
        }
        if (minimalStakeStep == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            minimalStakeStep.writeToParcel(parcel, flags)
        }

        if (isChanged == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as two ints: presence 1, then 1 for true or 0 for false. Null
            // is a single 0.
            parcel.writeInt(if (isChanged) 1 else 0)
        }

        if (costPerKilometer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            costPerKilometer.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Summary> {
            // Each readInt consumes the presence flag written above. Kotlin evaluates the
            // arguments left to right, which keeps the read order aligned with the write order.
            override fun createFromParcel(parcel: Parcel): Summary =
                Summary(
                    parcel.readString(),
                    parcel.readSerializable() as DateTime?,
                    parcel.readSerializable() as DateTime?,
                    if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else CostPerKilometer.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<Summary?> = arrayOfNulls(size)
        }
    }
}
