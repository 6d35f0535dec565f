/*
 * Holds a catalog entry's id, display name and the Parcelable it was built from, and writes them
 * into an Android Parcel and back, so the entry can pass between components.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.catalog

import android.os.Parcel
import android.os.Parcelable

data class PreloadedCatalogValue(
    val id: String,
    val name: String,
    val source: Parcelable
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeParcelable(source, flags)
    }

    companion object CREATOR : Parcelable.Creator<PreloadedCatalogValue> {
        /**
         * Fields are read back in the order writeToParcel writes them (id, name, source). Changing
         * one order without the other breaks restoration. A null read throws.
         */
        override fun createFromParcel(parcel: Parcel): PreloadedCatalogValue {
            return PreloadedCatalogValue(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readParcelable<Parcelable>(PreloadedCatalogValue::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<PreloadedCatalogValue?> {
            return arrayOfNulls(size)
        }
    }
}
