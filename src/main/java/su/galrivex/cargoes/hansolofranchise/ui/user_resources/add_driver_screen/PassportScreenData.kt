/*
 * Moves a resource id, a birthday, optional passport data and a scan-skip flag through an Android
 * Parcel and rebuilds them. createFromParcel reads the fields in exactly the order writeToParcel
 * writes them, so any new field must go into both methods at the same position.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver.PassportData

data class PassportScreenData(
    val resourceId: String,
    val birthday: DateTime,
    val passportData: PassportData?,
    val skipScanValidation: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(resourceId)
        out.writeSerializable(birthday)
        out.writeParcelable(passportData, flags)
        // The flag is stored as 1 or 0, and createFromParcel reads any nonzero value as true.
        out.writeInt(if (skipScanValidation) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PassportScreenData> {

        override fun createFromParcel(parcel: Parcel): PassportScreenData {
            return PassportScreenData(
                parcel.readString()!!,
                parcel.readSerializable() as DateTime,
                parcel.readParcelable(PassportScreenData::class.java.classLoader),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PassportScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
