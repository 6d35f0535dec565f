/*
 * Bundles an auction's summary, current stake and stake status, and lets Android pass it through a
 * Parcel. Each nested object is preceded by an int flag, 0 for null and 1 for present. The Parcel
 * constructor reads fields back in exactly the order writeToParcel writes them. getFinishTime
 * picks a deadline from the stake or the summary, depending on the status.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.auction

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class AuctionInfo(
        val id: String?,
        val summary: Summary?,
        val stake: Stake?,
        val status: StakeStatus?
    ) : Parcelable {
        /**
         * Must match the writeToParcel order. A flag of 0 yields null without touching the nested
         * object's bytes.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().takeIf { it != 0 }?.let { Summary.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { Stake.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { StakeStatus.CREATOR.createFromParcel(parcel) }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeInt(if (summary == null) 0 else 1)
            summary?.writeToParcel(parcel, flags)
            parcel.writeInt(if (stake == null) 0 else 1)
            stake?.writeToParcel(parcel, flags)
            parcel.writeInt(if (status == null) 0 else 1)
            status?.writeToParcel(parcel, flags)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AuctionInfo> {
            override fun createFromParcel(parcel: Parcel): AuctionInfo {
                return AuctionInfo(parcel)
            }

            override fun newArray(size: Int): Array<AuctionInfo?> {
                return arrayOfNulls(size)
            }
        }

        fun getFinishTime(): DateTime {
            // An Accepted status takes the stake's confirmTo. Any other or null status uses
            // summary.endDate.
            var time = if (status?.status == Status.Accepted) {
                stake?.confirmTo
            } else {
                summary?.endDate
            }
            // Falls back to the current time, so callers never get null.
            if (time == null)
                time = DateTime.now()

            return time
        }
    }
