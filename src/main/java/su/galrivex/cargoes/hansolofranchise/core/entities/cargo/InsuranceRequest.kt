/*
 * Carries whether insurance is enabled and an optional SelectedInsurance. In a Parcel it becomes a
 * 0/1 int, a presence marker, and then the nested object's own data.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

data class InsuranceRequest(
    val insuranceEnabled: Boolean,
    val selectedInsurance: SelectedInsurance?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (insuranceEnabled) 1 else 0)
        // The 0/1 marker tells the reader whether a nested object follows, which is how null is
        // told apart from a present value.
        if (selectedInsurance == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            selectedInsurance.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InsuranceRequest> = object : Parcelable.Creator<InsuranceRequest> {

            override fun createFromParcel(parcel: Parcel): InsuranceRequest = InsuranceRequest(
                insuranceEnabled = parcel.readInt() != 0,
                selectedInsurance = parcel.takeIf { parcel.readInt() != 0 }?.let { 
                    SelectedInsurance.CREATOR.createFromParcel(it) }
            )

            override fun newArray(size: Int): Array<InsuranceRequest?> = arrayOfNulls(size)
        }
    }

}
