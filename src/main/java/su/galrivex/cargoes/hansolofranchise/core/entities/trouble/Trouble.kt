/*
 * Holds a trouble as a display label plus a TroubleType taken from the JSON key "status". It is
 * parcelled by hand.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.trouble

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class Trouble(
	val displayName: String?,
	@Json(name = "status")
	val type: TroubleType?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		if (parcel.readInt() == 0) null else TroubleType.valueOf(parcel.readString()!!),
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(displayName)
		// Writes 0 for a null type, or 1 followed by the enum name. The parcel constructor reads
		// this flag back, and valueOf restores the constant.
		if (type == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeString(type.name)
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<Trouble> {
		override fun createFromParcel(parcel: Parcel): Trouble = Trouble(parcel)
		override fun newArray(size: Int): Array<Trouble?> = arrayOfNulls(size)
	}
}
