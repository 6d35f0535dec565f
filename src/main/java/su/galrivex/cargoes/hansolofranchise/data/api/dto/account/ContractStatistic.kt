/*
 * Carries a contract's expense, refuel volume and transaction count for the span between two
 * DateTime values, and implements Parcelable by hand so it can go through an Android Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.dto.account

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime

data class ContractStatistic(
    val from: DateTime,
    val to: DateTime,
    val expense: Double,
    val refuelVolume: Double,
    val transactionsCount: Int
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(from)
            writeSerializable(to)
            writeDouble(expense)
            writeDouble(refuelVolume)
            writeInt(transactionsCount)
        }
    }

    companion object CREATOR : Parcelable.Creator<ContractStatistic> {
        /**
         * Fields must be read in the same order writeToParcel wrote them; both DateTime values
         * come back through Java serialization and are cast.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ContractStatistic(
                readSerializable() as DateTime,
                readSerializable() as DateTime,
                readDouble(),
                readDouble(),
                readInt()
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<ContractStatistic>(size)
    }
}
