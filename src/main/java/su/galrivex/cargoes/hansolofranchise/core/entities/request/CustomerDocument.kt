/*
 * Represents a customer's shipping document with copy counts, problems, status and entry date,
 * read from JSON by Moshi and passed as a Parcelable. writeToParcel and the Parcel constructor
 * walk the fields in the same order. Each nullable Int, list or status is preceded by a 1/0
 * presence flag, which the reader checks before it reads the value.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.joda.time.DateTime

data class CustomerDocument(
	@Json(name = "documentName")
	val name: String?,
	@Json(name = "documentNumber")
	val number: String?,
	val copiesCount: Int?,
	val requiredCopiesCount: Int?,
	val problems: List<CustomerDocumentProblem>?,
	val status: ShippingDocumentStatus?,
	val entranceDate: DateTime?,
	val comment: String?
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) parcel.readInt() else null,
		if (parcel.readInt() != 0) MutableList(parcel.readInt()) {
			CustomerDocumentProblem(parcel)
		} else null,
		if (parcel.readInt() != 0) ShippingDocumentStatus.CREATOR.createFromParcel(parcel) else null,
		parcel.readSerializable() as DateTime?,
		parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
		parcel.writeString(number)
		if (copiesCount != null) {
			parcel.writeInt(1)
			parcel.writeInt(copiesCount)
		} else parcel.writeInt(0)
		if (requiredCopiesCount != null) {
			parcel.writeInt(1)
			parcel.writeInt(requiredCopiesCount)
		} else parcel.writeInt(0)
		if (problems != null) {
			parcel.writeInt(1)
			parcel.writeInt(problems.size)
			problems.forEach { it.writeToParcel(parcel, flags) }
		} else parcel.writeInt(0)
		if (status != null) {
			parcel.writeInt(1)
			status.writeToParcel(parcel, flags)
		} else parcel.writeInt(0)
		// entranceDate goes through Java serialization, which Joda DateTime supports, and
		// readSerializable gives back null when null was written.
		parcel.writeSerializable(entranceDate)
		parcel.writeString(comment)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CustomerDocument> {
		override fun createFromParcel(parcel: Parcel): CustomerDocument {
			return CustomerDocument(parcel)
		}

		override fun newArray(size: Int): Array<CustomerDocument?> {
			return arrayOfNulls(size)
		}
	}
}
