/*
 * Parcelable bundle of a resource id, a contract, a tab item and a skip-scan-validation flag. Its
 * values are written by hand in writeToParcel and read back by CREATOR.createFromParcel. Both
 * methods must keep the same order: id, contract, tab item, flag.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

data class UsageContractData (
    val resourceId: String,
    val contract: Contract,
    val tabItem: TabItem,
    val skipScanValidation: Boolean,
    ) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UsageContractData> {
        /**
         * Both `!!` reads throw if the parcel holds null there, so resourceId and contract must be
         * non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) = UsageContractData(
            parcel.readString()!!,
            parcel.readParcelable(UsageContractData::class.java.classLoader)!!,
            parcelableCreator<TabItem>().createFromParcel(parcel),
            parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<UsageContractData>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(resourceId)
        parcel.writeParcelable(contract, flags)
        // TabItem is written inline with no class name, so it must be read back with
        // its Parcelable creator, not readParcelable.
        tabItem.writeToParcel(parcel, flags)
        // The flag is stored as an int (true is 1, false is 0), and on read any nonzero value
        // counts as true.
        parcel.writeInt(if (skipScanValidation) 1 else 0)
    }
}
