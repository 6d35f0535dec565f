/*
 * Stores a review's template id, criterion and comment and copies them through an Android Parcel,
 * with the criterion written by its own writeToParcel behind a 0/1 presence flag.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

data class Review(
    val templateId: String?,
    val criterion: Criterion?,
    val comment: String?
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(templateId)
        if (criterion == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            criterion.writeToParcel(parcel, flags)
        }
        parcel.writeString(comment)
    }

    class Creator : Parcelable.Creator<Review?> {
        override fun createFromParcel(parcel: Parcel): Review? {
            // The flag is read first, and only a 1 hands the parcel to Criterion's CREATOR, which
            // must consume exactly what Criterion wrote before the comment string is read.
            return Review(
                parcel.readString(),
                if (parcel.readInt() == 0) null else Criterion.CREATOR.createFromParcel(parcel),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Review?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Review?> = Creator()
    }
}
