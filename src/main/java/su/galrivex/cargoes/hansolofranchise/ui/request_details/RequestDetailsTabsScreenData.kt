/*
 * Holds the loaded request details together with the support phone number and three screen flags,
 * and implements Parcelable by hand. writeToParcel and createFromParcel must handle the fields in
 * the same order: details, phone, then the viewed, only-driver and geolocation flags. Changing the
 * order in one and not the other would mix up the values.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import android.os.Parcel
import android.os.Parcelable
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails

data class RequestDetailsTabsScreenData(

  val requestDetails: RequestDetails,

  val supportPhoneNumber: String?,

  val isRequestViewed: Boolean,

  val isOnlyDriver: Boolean,

  val isGeolocation: Boolean

) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeParcelable(requestDetails, flags)

    // A null phone number is written as null and comes back as null from readString.
    writeString(supportPhoneNumber)

    // Each flag is stored as an int, 1 for true and 0 for false. createFromParcel treats any
    // non-zero value as true.
    writeInt(if (isRequestViewed) 1 else 0)
    writeInt(if (isOnlyDriver) 1 else 0)
    writeInt(if (isGeolocation) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<RequestDetailsTabsScreenData> {
    /**
     * The cast to non-null RequestDetails throws if the parcel held a null details object.
     */
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      RequestDetailsTabsScreenData(
        requestDetails = readParcelable<RequestDetails>(RequestDetailsTabsScreenData::class.java.classLoader) as RequestDetails,
        supportPhoneNumber = readString(),
        isRequestViewed = readInt() != 0,
        isOnlyDriver = readInt() != 0,
        isGeolocation = readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<RequestDetailsTabsScreenData?> {
      return arrayOfNulls(size)
    }
  }
}
