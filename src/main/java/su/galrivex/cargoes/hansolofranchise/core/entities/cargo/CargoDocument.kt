/*
 * Holds one cargo document's fields as Moshi reads them from JSON, with id and name taken from the
 * keys documentId and documentName. It is also passed between Android components as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must handle the fields in the same order, and each
 * nullable Boolean or Int is preceded by an int presence flag.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json

data class CargoDocument(
    @Json(name = "documentId")
    val id: String?,
    @Json(name = "documentName")
    val name: String?,
    val description: String?,
    val required: Boolean?,
    val copiesCount: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)

        // A presence flag of 0 means null; otherwise a 1 is written and then the value, so
        // required = false writes 1, 0, and null writes only 0.
        if (required == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (required) 1 else 0)
        }

        if (copiesCount == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(copiesCount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CargoDocument> {
        override fun createFromParcel(parcel: Parcel): CargoDocument {
            // Reads the three strings in write order. For each nullable field, the flag is read
            // first and decides whether a second readInt happens, which matches the layout
            // writeToParcel produces.
            return CargoDocument(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CargoDocument?> {
            return arrayOfNulls(size)
        }
    }

}
