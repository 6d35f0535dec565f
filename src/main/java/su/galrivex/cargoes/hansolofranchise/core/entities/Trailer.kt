/*
 * Describes a trailer with optional identifying strings and optional nested security-check and
 * trouble objects. Moshi maps the JSON key "value" to number and "checkResult" to securityCheck,
 * and the class parcels itself by hand.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.trouble.Trouble
import kotlinx.parcelize.parcelableCreator

data class Trailer(
        val id: String?,
        @Json(name = "value") val number: String?,
        val brand: String?,
        val trailerType: String?,
        @Json(name = "checkResult") val securityCheck: SecurityCheck?,
        val trouble: Trouble?
) : Parcelable {

    /**
     * Each nested object is preceded by a 0/1 presence flag, read here in the same order
     * writeToParcel writes it. For example, a trailer with only trouble set reads four strings,
     * then 0, then 1, then Trouble's fields.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<SecurityCheck>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Trouble.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(number)
        writeString(brand)
        writeString(trailerType)
        // The flag is written before the nested object so the reader knows whether to call that
        // object's creator.
        if (securityCheck == null) {
            writeInt(0)
        } else {
            writeInt(1)
            securityCheck.writeToParcel(this, flags)
        }
        if (trouble == null) {
            writeInt(0)
        } else {
            writeInt(1)
            trouble.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Trailer> {

        override fun createFromParcel(parcel: Parcel) = Trailer(parcel)

        override fun newArray(size: Int): Array<Trailer?> = arrayOfNulls(size)
    }
}
