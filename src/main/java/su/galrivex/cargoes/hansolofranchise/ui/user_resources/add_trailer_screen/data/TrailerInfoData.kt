/*
 * Carries a trailer's resource id, registration number, registration country, brand and type
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the five fields in the same order, because a Parcel stores no field names.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_trailer_screen.data

import android.os.Parcel
import android.os.Parcelable
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerBrand
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerType

data class TrailerInfoData(
    val resourceId: String? = null,
    val registrationNumber: String? = null,
    val regNumberCountry: String? = null,
    val brand: TrailerBrand? = null,
    val trailerType: TrailerType? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(resourceId)
            writeString(registrationNumber)
            writeString(regNumberCountry)
            writeParcelable(brand, flags)
            // The type is written as a flag: 0 for null, or 1 followed by the constant's name, so
            // null survives the round trip.
            if (trailerType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(trailerType.name)
            }
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel holds no file descriptors.
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TrailerInfoData> =
            object : Parcelable.Creator<TrailerInfoData> {
                override fun createFromParcel(parcel: Parcel): TrailerInfoData {
                    return TrailerInfoData(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(TrailerInfoData::class.java.classLoader),
                        when(parcel.readInt()) {
                            // Any nonzero flag reads a name back, and valueOf throws if that name
                            // matches no TrailerType constant.
                            0 -> null
                            else -> TrailerType.valueOf(parcel.readString()!!)
                        }
                    )
                }

                override fun newArray(size: Int): Array<TrailerInfoData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
