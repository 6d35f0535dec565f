/*
 * Bundles a cargo request, its verification and trip details for a verification screen, and writes
 * them to a Parcel by hand. writeToParcel stores requestType by enum name, both nested
 * parcelables, distance, an optional external type, then orderKeySt. The Parcel constructor reads
 * them back in that same order, so changing one side without the other shifts every later field.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.verification

import android.os.Parcel
import android.os.Parcelable
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification

data class CargoRequestVerificationScreenData(
    val requestType: RequestType = RequestType.Simple,
    val requestVerification: RequestVerification,
    val cargoRequest: CargoRequest,
    val distance: Int,
    val externalType: ExternalIntegrationTypeStatus?,
    val orderKeySt: String?
) : Parcelable {
    /**
     * Nested parcelables load with this class's class loader and are asserted non-null to match
     * their non-null fields.
     */
    constructor(parcel: Parcel) : this(
        RequestType.valueOf(parcel.readString()!!),
        parcel.readParcelable(CargoRequestVerificationScreenData::class.java.classLoader)!!,
        parcel.readParcelable(CargoRequestVerificationScreenData::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt().let { readInt ->
            // 0 marks an absent external type
            if (readInt == 0) null
            else ExternalIntegrationTypeStatus.valueOf(parcel.readString()!!)
        },
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // RequestType.valueOf throws on read if the stored name matches no constant.
        parcel.writeString(requestType.name)
        parcel.writeParcelable(requestVerification, flags)
        parcel.writeParcelable(cargoRequest, flags)
        parcel.writeInt(distance)
        // The nullable enum becomes a presence flag plus its name only when present; null writes
        // just 0, a value writes 1 then its name, and the reader skips the string on 0.
        if (externalType == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(externalType.name)
        }
        parcel.writeString(orderKeySt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CargoRequestVerificationScreenData> {
        override fun createFromParcel(parcel: Parcel): CargoRequestVerificationScreenData {
            return CargoRequestVerificationScreenData(parcel)
        }

        override fun newArray(size: Int): Array<CargoRequestVerificationScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
