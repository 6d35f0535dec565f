/*
 * Describes a review template (id, maximum points and criterion template) and serializes it to an
 * Android Parcel. Both nullable fields use a 0/1 presence flag before their value, and the order
 * templateId, maxPoints, criterion must match between writeToParcel and createFromParcel.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class ReviewTemplate(
    val templateId: String?,
    val maxPoints: Int?,
    val criterion: CriterionTemplate?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateId)
        // maxPoints 5 writes the ints 1 and 5, while null writes just 0, so a null still costs one
        // int.
        if (maxPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxPoints)
        }
        if (criterion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            criterion.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<ReviewTemplate?> {
        override fun createFromParcel(parcel: Parcel): ReviewTemplate? {
            return ReviewTemplate(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else CriterionTemplate.CREATOR.createFromParcel(
                    parcel
                )
            )
        }

        override fun newArray(size: Int): Array<ReviewTemplate?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReviewTemplate?> = Creator()
    }
}
