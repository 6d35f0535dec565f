/*
 * Pairs a problem's display name with an optional status enum and passes both as a Parcelable.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class CustomerDocumentProblem(
	val displayName: String?,
	val status: CustomerDocumentProblemStatus?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() != 0) CustomerDocumentProblemStatus.valueOf(parcel.readString()!!) else null
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayName)
		if (status != null) {
			parcel.writeInt(1)
			parcel.writeString(status.name)
		} else parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CustomerDocumentProblem> {
		override fun createFromParcel(parcel: Parcel): CustomerDocumentProblem {
			return CustomerDocumentProblem(parcel)
		}

		override fun newArray(size: Int): Array<CustomerDocumentProblem?> {
			return arrayOfNulls(size)
		}
	}
}
