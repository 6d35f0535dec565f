/*
 * Parcelable bundle of a resource id, optional scans, a skip-scan-validation flag and a tab item.
 * createFromParcel must read fields in exactly the order writeToParcel writes them. Here the flag
 * comes before the tab item, so the order cannot be copied from UsageContractData.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Scans
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

data class VehiclePassportData(
    val resourceId: String,
    val scans: Scans?,
    val skipScanValidation: Boolean,
    val tabItem: TabItem,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VehiclePassportData> {
        /**
         * scans is nullable, so it is read without `!!`. A null written by writeParcelable comes
         * back as null, while resourceId still throws if null.
         */
        override fun createFromParcel(parcel: Parcel) = VehiclePassportData(
            parcel.readString()!!,
            parcel.readParcelable(VehiclePassportData::class.java.classLoader),
            parcel.readInt() != 0,
            parcelableCreator<TabItem>().createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<VehiclePassportData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeParcelable(scans, flags)
        // Written as 1 or 0 and read back with `!= 0`, between the scans and the tab item.
        parcel.writeInt(if (skipScanValidation) 1 else 0)
        tabItem.writeToParcel(parcel, flags)
    }
}
