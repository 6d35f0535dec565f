/*
 * Pairs a display name with a status code taken from the JSON key "status", and moves both through
 * an Android Parcel.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class ShippingDocumentStatus(
    val displayName: String?,
    @Json(name = "status") val code : ShippingDocumentStatusCode?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        if (code == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The parcel stores the enum constant name, not its code string: PENDING goes in as
            // "PENDING", which is what valueOf in createFromParcel expects. The 1 flag guarantees
            // that a string follows, which is why that read uses a non-null assertion.
            parcel.writeString(code.name)
        }
    }

    class Creator : Parcelable.Creator<ShippingDocumentStatus?> {
        override fun createFromParcel(parcel: Parcel): ShippingDocumentStatus? {
            return ShippingDocumentStatus(
                parcel.readString(),
                if (parcel.readInt() == 0) null else ShippingDocumentStatusCode.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ShippingDocumentStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingDocumentStatus?> = Creator()
    }
}
