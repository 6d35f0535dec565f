/*
 * Describes a user resource and makes it Parcelable by hand. writeToParcel writes the fields in a
 * fixed order, and Creator.createFromParcel reads them back in that same order, so adding,
 * removing or reordering a field means changing both methods together. The nested SecurityCheck is
 * written inline after its flag and restored through its own creator.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources

import android.os.Parcel
import android.os.Parcelable

import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import kotlinx.parcelize.parcelableCreator

data class UserResource(
    val id: String?,
    val resourceId: String?,
    val regNumber: String?,
    val displayName: String?,
    val valueName: String?,
    val type: String?,
    val securityCheckResult: SecurityCheck?,
    val isReadOnly: Boolean?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(resourceId)
        parcel.writeString(regNumber)
        parcel.writeString(displayName)
        parcel.writeString(valueName)
        parcel.writeString(type)
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (securityCheckResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            securityCheckResult.writeToParcel(parcel, flags)
        }
        if (isReadOnly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // isReadOnly takes up to two ints: false is written as 1 then 0, true as 1 then 1, and
            // null as a single 0.
            parcel.writeInt(if (isReadOnly) 1 else 0)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UserResource> {
        override fun createFromParcel(parcel: Parcel): UserResource {
            return UserResource(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcelableCreator<SecurityCheck>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<UserResource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserResource> = Creator()
    }
}
