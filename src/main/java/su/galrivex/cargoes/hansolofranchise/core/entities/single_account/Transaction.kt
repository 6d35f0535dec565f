/*
 * Holds one account transaction as an Android Parcelable and builds its display date.
 * writeToParcel and CREATOR.createFromParcel form a pair that reads fields by position, so both
 * must keep the same field order. Each nullable nested object is preceded by an int flag, 0 for
 * absent and 1 for present. The details list adds its element count after the flag. dateWithTime
 * reads the shared createdDate value through the zone conversion below.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

import su.galrivex.cargoes.hansolofranchise.core.entities.request.AvailableOperations
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import kotlinx.parcelize.parcelableCreator

data class Transaction(val id: String,
                       val displayName: String?,
                       val status: TransactionType,
                       val summaryBlock: SummaryBlock?,
                       val amount: Amount?,
                       val createdDate: CreatedDate,
                       val transactionDetails: List<Detail>?,
                       val availableOperations: AvailableOperations?): Parcelable {
    /**
     * The stored instant is moved into the device's default zone on every read, so the shown time
     * follows the zone in effect when it is called.
     */
    private val createdDateWithZone: DateTime
        get() = createdDate.value.withZone(DateTimeZone.getDefault())

    val dateWithTime: String
        get() = JodaFormatPatterns.dayMonthYearHoursMinutes(createdDateWithZone)

    /**
     * The field order here must match createFromParcel exactly, because the reader has no field
     * names and relies on order alone.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // Parcel.writeString accepts null, and readString returns it as null, so a missing
        // displayName needs no flag.
        parcel.writeString(displayName)
        status.writeToParcel(parcel, flags)

        // A 0 marks null and a 1 marks a present object that follows; the reader checks for 0
        // only.
        if (summaryBlock == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            summaryBlock.writeToParcel(parcel, flags)
        }

        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            amount.writeToParcel(parcel, flags)
        }

        createdDate.writeToParcel(parcel, flags)

        // A list is written as flag, size, then the items. An empty list becomes 1, 0 and reads
        // back as an empty list, not null.
        if (transactionDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(transactionDetails.size)
            transactionDetails.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (availableOperations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            availableOperations.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Transaction> {
        /**
         * id is read with !!, which throws if a null string appears at that position. This happens
         * when the stream is misaligned.
         */
        override fun createFromParcel(parcel: Parcel): Transaction {
            return Transaction(
                    parcel.readString()!!,
                    parcel.readString(),
                    TransactionType.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        SummaryBlock.CREATOR.createFromParcel(parcel)
                    },
                    if (parcel.readInt() == 0) null else {
                        parcelableCreator<Amount>().createFromParcel(parcel)
                    },
                    CreatedDate.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else {
                        // For example, flag 1 followed by size 3 makes the loop below read exactly
                        // three Detail records before the availableOperations flag.
                        val size = parcel.readInt()
                        ArrayList<Detail>(size).apply {
                            for (i in 0 until size) {
                                add(Detail.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else {
                        AvailableOperations.CREATOR.createFromParcel(parcel)
                    }
            )
        }

        override fun newArray(size: Int): Array<Transaction?> {
            return arrayOfNulls(size)
        }
    }
}
