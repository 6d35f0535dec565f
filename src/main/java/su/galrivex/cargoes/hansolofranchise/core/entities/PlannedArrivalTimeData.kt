/*
 * PlannedArrivalTimeData holds an operation id with its planned start time and an optional time
 * interval, and is parcelled by hand. writeToParcel writes the id, then the DateTime through
 * writeSerializable, then a 0/1 flag before the nested DateTimeInterval. CREATOR.createFromParcel
 * reads them back in exactly that order, so the two sides must change together or the interval is
 * read from the wrong position.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

import org.joda.time.DateTime

data class PlannedArrivalTimeData(
    val operationId: String?,
    val planStartTime: DateTime?,
    val dateTimeInterval: DateTimeInterval?,
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(operationId)
        parcel.writeSerializable(planStartTime)
        if (dateTimeInterval == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dateTimeInterval.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlannedArrivalTimeData> {
        override fun createFromParcel(parcel: Parcel): PlannedArrivalTimeData{
            return PlannedArrivalTimeData(
                parcel.readString(),
                parcel.readSerializable() as DateTime?,
                if (parcel.readInt() == 0) null else DateTimeInterval.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlannedArrivalTimeData?> {
            return arrayOfNulls(size)
        }
    }
}
