/*
 * Holds optional filter choices for user resources and lets Android pass them between components
 * as a Parcelable. writeToParcel writes each field in a fixed order and CREATOR.createFromParcel
 * reads them back in exactly that order, so any added, removed or reordered field must change both
 * sides together. Each nullable FilterPresence field is sent as an int flag, 0 for null or 1
 * followed by its enum name; the two non-null fields go as bare names.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable

data class UserResourceFilters(
    val search: String? = null,
    val vehiclePassport: FilterPresence? = null,
    val registerCertificate: FilterPresence? = null,
    val driver: FilterPresence? = null,
    val passport: FilterPresence? = null,
    val license: FilterPresence? = null,
    val truck: FilterPresence? = null,
    val registration: FilterPresence? = null,
    val trailerTypes: List<String>? = null,
    val contracts: FilterPresence = FilterPresence.None,
    val securityCheckResult: SecurityCheckResultFilter = SecurityCheckResultFilter.None,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(search)

        // A flag of 0 means null and nothing else is written for this field, matching the reader's
        // check before it reads a name.
        if (vehiclePassport == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(vehiclePassport.name)
        }

        if (registerCertificate == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(registerCertificate.name)
        }

        if (driver == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(driver.name)
        }

        if (passport == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(passport.name)
        }

        if (license == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(license.name)
        }

        if (truck == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(truck.name)
        }

        if (registration == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeString(registration.name)
        }

        // A null list reads back as null from createStringArrayList, so null stays distinct from
        // an empty list.
        parcel.writeStringList(trailerTypes)

        // These two fields are never null, so they have no flag; valueOf throws if the stored name
        // matches no constant of the reading enum.
        parcel.writeString(contracts.name)

        parcel.writeString(securityCheckResult.name)
    }

    /**
     * Returns 0 as no file descriptors are written.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<UserResourceFilters> {
        /**
         * Each readInt pairs with a writeInt: driver = FilterPresence.None is written as 1 then
         * "None" and restored as None, while null is written as 0 alone.
         */
        override fun createFromParcel(parcel: Parcel) = UserResourceFilters(
            search = parcel.readString(),
            vehiclePassport = if (parcel.readInt() == 0) null else FilterPresence.valueOf(parcel.readString()!!),
            registerCertificate = if (parcel.readInt() == 0) null else FilterPresence.valueOf(parcel.readString()!!),
            driver = if (parcel.readInt() == 0) null else FilterPresence.valueOf(parcel.readString()!!),
            passport = if (parcel.readInt() == 0) null else FilterPresence.valueOf(parcel.readString()!!),
            license = if (parcel.readInt() == 0) null else FilterPresence.valueOf(parcel.readString()!!),
            truck = if (parcel.readInt() == 0) null else FilterPresence.valueOf(parcel.readString()!!),
            registration = if (parcel.readInt() == 0) null else FilterPresence.valueOf(parcel.readString()!!),
            trailerTypes = parcel.createStringArrayList(),
            contracts = FilterPresence.valueOf(parcel.readString()!!),
            securityCheckResult = SecurityCheckResultFilter.valueOf(parcel.readString()!!),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserResourceFilters>(size)
    }

}
