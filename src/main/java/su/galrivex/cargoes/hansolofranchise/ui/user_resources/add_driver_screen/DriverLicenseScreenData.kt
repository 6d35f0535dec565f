/*
 * Carries the resource id, optional licence data and a skip-scan flag for the driver licence step,
 * and writes them to and rebuilds them from an Android Parcel. The Parcel constructor reads the
 * id, the licence data and then the flag, in the order writeToParcel writes them.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.LicenseData

data class DriverLicenseScreenData(
    val resourceId: String,
    val licenseData: LicenseData?,
    val skipScanValidation: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(DriverLicenseScreenData::class.java.classLoader),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeParcelable(licenseData, flags)
        // Written as 1 or 0; the reader treats any non-zero value as true.
        parcel.writeInt(skipScanValidation.compareTo(other = false))
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<DriverLicenseScreenData> {
        override fun createFromParcel(parcel: Parcel): DriverLicenseScreenData {
            return DriverLicenseScreenData(parcel)
        }

        override fun newArray(size: Int): Array<DriverLicenseScreenData?> {
            return arrayOfNulls(size)
        }
    }

}
