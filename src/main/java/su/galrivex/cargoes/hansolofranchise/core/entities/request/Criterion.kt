/*
 * Carries a score and its chosen tags as a Parcelable, writing and reading the fields in the same
 * fixed order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class Criterion(
	val points: Int?,
	val selectedTags: List<String>?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.createStringArrayList()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A Parcel int cannot be null, so a 1 flag followed by the value marks points as present,
		// and a lone 0 means null.
		if (points != null) {
			parcel.writeInt(1)
			parcel.writeInt(points)
		} else parcel.writeInt(0)
		parcel.writeStringList(selectedTags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Criterion> {
		override fun createFromParcel(parcel: Parcel): Criterion {
			return Criterion(parcel)
		}

		override fun newArray(size: Int): Array<Criterion?> {
			return arrayOfNulls(size)
		}
	}
}
