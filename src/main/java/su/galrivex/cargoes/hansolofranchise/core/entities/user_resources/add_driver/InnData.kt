/*
 * Pairs an inn string with an isInnEmpty flag and writes both, in that order, to a Parcel and back
 * through CREATOR.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.add_driver

import android.os.Parcel
import android.os.Parcelable

data class InnData(
    val inn: String?,
    val isInnEmpty: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(inn)
        parcel.writeInt(if (isInnEmpty) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only if inn is null or "" and isInnEmpty is false. For example, inn = null with
     * isInnEmpty = true gives false.
     */
    fun isEmpty() = inn.isNullOrEmpty() && !isInnEmpty

    companion object CREATOR : Parcelable.Creator<InnData> {
        override fun createFromParcel(parcel: Parcel): InnData {
            return InnData(parcel.readString(), parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<InnData?> {
            return arrayOfNulls(size)
        }
    }

}
