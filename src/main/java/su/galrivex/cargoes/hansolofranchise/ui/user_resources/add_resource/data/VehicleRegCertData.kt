/*
 * Parcelable bundle of a resource id, four optional strings, optional scans, two boolean flags and
 * a tab item. createFromParcel rebuilds it by reading in the same order writeToParcel writes. The
 * four strings share one type, so swapping any two in either method would silently exchange
 * documentId, serial, number and pinCode rather than fail.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Scans
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

data class VehicleRegCertData(
    val resourceId: String,
    val documentId: String?,
    val serial: String?,
    val number: String?,
    val pinCode: String?,
    val scans: Scans?,
    val skipScanValidation: Boolean,
    val multiServiceConnected: Boolean,
    val tabItem: TabItem,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VehicleRegCertData> {
        /**
         * Only the first string, resourceId, is asserted non-null. The next four strings and the
         * scans may be null, and their reads return null when null was written.
         */
        override fun createFromParcel(parcel: Parcel) = VehicleRegCertData(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(VehicleRegCertData::class.java.classLoader),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcelableCreator<TabItem>().createFromParcel(parcel),
        )

        override fun newArray(size: Int) = arrayOfNulls<VehicleRegCertData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeString(documentId)
        parcel.writeString(serial)
        parcel.writeString(number)
        parcel.writeString(pinCode)
        parcel.writeParcelable(scans, flags)
        // The two flags are written as 1 or 0 back to back. The first int read becomes
        // skipScanValidation and the second becomes multiServiceConnected, so their order must
        // match.
        parcel.writeInt(if (skipScanValidation) 1 else 0)
        parcel.writeInt(if (multiServiceConnected) 1 else 0)
        tabItem.writeToParcel(parcel, flags)
    }
}
