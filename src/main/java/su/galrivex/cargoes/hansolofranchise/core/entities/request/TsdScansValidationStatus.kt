/*
 * Pairs a display label with a status code, which Moshi reads from the JSON field "status". Both
 * values are parcelled as strings.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class TsdScansValidationStatus(
    val displayName: String,
    @Json(name = "status") val code: TsdScansValidationStatusCode
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        // The enum constant name is stored here, not its code string, because the reader restores
        // it with valueOf.
        parcel.writeString(code.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TsdScansValidationStatus> {
            override fun createFromParcel(parcel: Parcel): TsdScansValidationStatus {
                return TsdScansValidationStatus(
                    displayName = parcel.readString()!!,
                    code = TsdScansValidationStatusCode.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<TsdScansValidationStatus?> = arrayOfNulls(size)
        }
    }
}
