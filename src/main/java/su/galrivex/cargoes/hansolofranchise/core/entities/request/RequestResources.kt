/*
 * Bundles the driver, trailer and truck assigned to a request and parcels them. Each is written as
 * a 0/1 presence flag followed by the object's own writeToParcel output. The Parcel constructor
 * reads them back in the same driver, trailer, truck order. Driver and Trailer are rebuilt through
 * their CREATOR fields, while Truck's creator comes from parcelableCreator in kotlinx.parcelize.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.Driver
import su.galrivex.cargoes.hansolofranchise.core.entities.Trailer
import su.galrivex.cargoes.hansolofranchise.core.entities.Truck
import kotlinx.parcelize.parcelableCreator

data class RequestResources(
        val driver: Driver?,
        val trailer: Trailer?,
        val truck: Truck?
) : Parcelable {
    // Each nullable value is prefixed with a 0/1 presence flag
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Driver.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Trailer.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() != 0) parcelableCreator<Truck>().createFromParcel(parcel) else null) {
    }

    /**
     * With only a truck set, the parcel holds 0, 0, 1 and then the truck's fields; a misplaced
     * flag would shift every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (driver == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            driver.writeToParcel(parcel, flags)
        }
        if (trailer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            trailer.writeToParcel(parcel, flags)
        }
        if (truck == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            truck.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestResources> {
            override fun createFromParcel(parcel: Parcel): RequestResources {
                return RequestResources(parcel)
            }

            override fun newArray(size: Int): Array<RequestResources?> {
                return arrayOfNulls(size)
            }
        }
    }
}
