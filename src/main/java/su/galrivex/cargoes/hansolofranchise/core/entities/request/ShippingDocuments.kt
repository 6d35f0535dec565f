/*
 * Writes a shipping-documents bundle into an Android Parcel and reads it back in the same order:
 * customer documents, carrier documents, then the TsdScansValidation value. Each slot starts with
 * a presence int. Lists then add their size and each element, written by that element's own
 * writeToParcel. The parcel constructor reads exactly this sequence, so both must change together.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class ShippingDocuments(
    val customerDocuments: List<CustomerDocument>?,
    val carrierDocuments: List<CarrierDocument>?,
    val tsdScansValidation: TsdScansValidation?
) : Parcelable {
    /**
     * Reads must follow the write order. Any nonzero flag counts as present, and List(size) calls
     * the element CREATOR once per slot, so a size of 0 gives an empty list rather than null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) List(parcel.readInt()) { CustomerDocument.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) List(parcel.readInt()) { CarrierDocument.CREATOR.createFromParcel(parcel) } else null,
        if (parcel.readInt() != 0) TsdScansValidation.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
            customerDocuments.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // A list of two documents is written as 1, 2, then the two documents. A null
                    // list is only the int 0.
                    writeInt(it.size)
                    it.forEach { document -> document.writeToParcel(this, flags) }
                }
            }
            carrierDocuments.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(it.size)
                    it.forEach { document -> document.writeToParcel(this, flags) }
                }
            }
            tsdScansValidation.let {
                if (it == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShippingDocuments> =
            object : Parcelable.Creator<ShippingDocuments> {
                override fun createFromParcel(parcel: Parcel) = ShippingDocuments(parcel)

                override fun newArray(size: Int) = arrayOfNulls<ShippingDocuments>(size)
            }
    }
}
