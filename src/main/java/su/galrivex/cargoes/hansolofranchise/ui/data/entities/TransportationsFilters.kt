/*
 * Holds the filters for a transportations list and lets them pass between Android components as a
 * Parcel. writeToParcel writes each field in constructor order, and createFromParcel reads them
 * back in that same order. Nullable fields rely on the Parcel's own null handling, except the
 * nullable Boolean, which gets an explicit presence flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.DriverName
import su.galrivex.cargoes.hansolofranchise.core.entities.Manager
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationPaymentFilter
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType

data class TransportationsFilters(
    val transportationsType: TransportationsType,
    val loadingSite: Site? = null,
    val unloadingSite: Site? = null,
    val periodStart: DateTime? = null,
    val periodEnd: DateTime? = null,
    val truck: String? = null,
    val driver: DriverName? = null,
    val manager: Manager? = null,
    val paymentFilter: TransportationPaymentFilter = TransportationPaymentFilter.DEFAULT,
    val isFuelAfterLoading: Boolean? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transportationsType.name)
        // writeParcelable also records a null site, so readParcelable returns null for it.
        parcel.writeParcelable(loadingSite, flags)
        parcel.writeParcelable(unloadingSite, flags)
        // DateTime goes through Java serialization; null is written and read back as null.
        parcel.writeSerializable(periodStart)
        parcel.writeSerializable(periodEnd)
        parcel.writeString(truck)
        parcel.writeParcelable(driver, flags)
        parcel.writeParcelable(manager, flags)
        parcel.writeString(paymentFilter.name)
        // A Parcel has no nullable Boolean, so a flag comes first: null writes 0, true writes 1
        // then 1, false writes 1 then 0.
        if (isFuelAfterLoading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFuelAfterLoading) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransportationsFilters> {
        override fun createFromParcel(parcel: Parcel): TransportationsFilters {
            // Reads must follow the write order. The last argument reads the flag and, only if it
            // is non-zero, a second int.
            return TransportationsFilters(
                TransportationsType.valueOf(parcel.readString()!!),
                parcel.readParcelable(TransportationsFilters::class.java.classLoader),
                parcel.readParcelable(TransportationsFilters::class.java.classLoader),
                parcel.readSerializable() as DateTime?,
                parcel.readSerializable() as DateTime?,
                parcel.readString(),
                parcel.readParcelable(TransportationsFilters::class.java.classLoader),
                parcel.readParcelable(TransportationsFilters::class.java.classLoader),
                TransportationPaymentFilter.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<TransportationsFilters?> {
            return arrayOfNulls(size)
        }
    }
}
