/*
 * Carries a truck's identifiers, brand and phone numbers as a Parcelable, so they can be written
 * to and rebuilt from a Parcel in one fixed field order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.data

import android.os.Parcel
import android.os.Parcelable
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand

data class TruckInfoData(
  val resourceId: String? = null,
  val registrationNumber: String? = null,
  val regNumberCountry: String? = null,
  val brand: TruckBrand? = null,
  val phoneNumbers: List<String> = emptyList(),
) : Parcelable {
  /**
   * Reads fields in exactly the order writeToParcel writes them, so changing one order without the
   * other mixes up the values. A null phone list read back throws at the !!.
   */
  constructor(parcel: Parcel) : this(
    resourceId = parcel.readString(),
    registrationNumber = parcel.readString(),
    regNumberCountry = parcel.readString(),
    brand = parcel.readParcelable(TruckInfoData::class.java.classLoader),
    phoneNumbers = parcel.createStringArrayList()!!
  )

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(resourceId)
    parcel.writeString(registrationNumber)
    parcel.writeString(regNumberCountry)
    parcel.writeParcelable(brand, flags)
    parcel.writeStringList(phoneNumbers)
  }

  /**
   * Android looks up this companion through the CREATOR name to rebuild instances from a Parcel.
   */
  companion object CREATOR : Parcelable.Creator<TruckInfoData> {
    override fun createFromParcel(parcel: Parcel): TruckInfoData {
      return TruckInfoData(parcel)
    }

    override fun newArray(size: Int): Array<TruckInfoData?> {
      return arrayOfNulls(size)
    }
  }
}
