/*
 * Holds a carrier's document record, read from JSON through Moshi under the keys documentName and
 * documentNumber, and passed between Android components as a Parcelable. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, so the two must change
 * together.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class CarrierDocument(
	@Json(name = "documentName")
	val name: String?,
	@Json(name = "documentNumber")
	val number: String?,
	val status: ShippingDocumentStatus?,
	val comment: String?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) ShippingDocumentStatus.CREATOR.createFromParcel(parcel) else null,
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(number)
		// A 1 or 0 flag goes before status so the reader knows whether status data follows; a null
		// status writes only 0.
		if (status != null) {
			parcel.writeInt(1)
			status.writeToParcel(parcel, flags)
		} else parcel.writeInt(0)
		parcel.writeString(comment)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CarrierDocument> {
		override fun createFromParcel(parcel: Parcel): CarrierDocument {
			return CarrierDocument(parcel)
		}

		override fun newArray(size: Int): Array<CarrierDocument?> {
			return arrayOfNulls(size)
		}
	}
}
