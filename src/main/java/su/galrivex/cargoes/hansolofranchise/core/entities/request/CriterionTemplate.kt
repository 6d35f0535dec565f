/*
 * Describes a criterion template with optional tags and required tag groups. writeToParcel
 * flattens it into a Parcel, and the Parcel constructor rebuilds it by reading in the same order.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class CriterionTemplate(
	val typeId: String?,
	val caption: String?,
	val tags: List<TagPoint>?,
	val tagGroups: List<TagGroup>
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		tags = if (parcel.readInt() != 0) {
			val tagsSize = parcel.readInt()
			MutableList(tagsSize) {
				TagPoint(parcel)
			}
		} else null,
		MutableList(parcel.readInt()) {
			TagGroup(parcel)
		}
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(typeId)
		parcel.writeString(caption)
		if (tags != null) {
			parcel.writeInt(1)
			parcel.writeInt(tags.size)
			tags.forEach { it.writeToParcel(parcel, flags) }
		} else parcel.writeInt(0)
		// tagGroups is non-null, so it gets no presence flag, just its size and its elements; an
		// empty list writes only 0.
		parcel.writeInt(tagGroups.size)
		tagGroups.forEach { it.writeToParcel(parcel, flags) }
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CriterionTemplate> {
		override fun createFromParcel(parcel: Parcel): CriterionTemplate {
			return CriterionTemplate(parcel)
		}

		override fun newArray(size: Int): Array<CriterionTemplate?> {
			return arrayOfNulls(size)
		}
	}
}
