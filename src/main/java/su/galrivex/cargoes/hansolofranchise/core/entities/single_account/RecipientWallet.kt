/*
 * Holds a withdrawal wallet parsed by Moshi, with two fields renamed from their JSON keys, and
 * moves it between Android components as a Parcel. writeToParcel and CREATOR.createFromParcel must
 * keep the same field order. Each nullable object field is preceded by a 0/1 presence flag,
 * strings are written directly, and the list adds a size after its flag. A change to one side must
 * be mirrored on the other, or every later field is read from the wrong position.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import kotlinx.parcelize.parcelableCreator

data class RecipientWallet(
    @Json(name = "withdrawalMethodtype") val withdrawalMethod: WithdrawalMethod?,
    val displayTexts: DisplayTexts?,
    val walletId: String?,
    val balance: Amount?,
    val hashCode: String?,
    @Json(name = "availableWithoutCommissionText") val withoutCommission: Detail?,
    val accountDetails: List<Detail>?,
    val availableBalanceForWithdrawal: Amount?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        withdrawalMethod.let {
            dest.writeInt(if (it == null) 0 else 1)
            // The enum is written by constant name and CREATOR rebuilds it with valueOf, which
            // throws if the name matches no constant.
            it?.apply { dest.writeString(name) }
        }
        displayTexts.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.apply { writeToParcel(dest, flags) }
        }
        // Parcel strings carry their own null marker, so they need no separate presence flag.
        dest.writeString(walletId)
        balance.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.apply { writeToParcel(dest, flags) }
        }
        dest.writeString(hashCode)
        withoutCommission.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.apply { writeToParcel(dest, flags) }
        }
        accountDetails.let {
            dest.writeInt(if (it == null) 0 else 1)
            // A null list writes only the 0 flag. A non-null list writes the flag, its size, then
            // each Detail, so an empty list reads back as empty rather than null.
            if (it == null) return@let
            dest.writeInt(it.size)
            it.forEach { detail -> detail.writeToParcel(dest, flags) }
        }
        availableBalanceForWithdrawal.let {
            dest.writeInt(if (it == null) 0 else 1)
            it?.apply { writeToParcel(dest, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipientWallet> {
            override fun createFromParcel(source: Parcel) =
                RecipientWallet(
                    withdrawalMethod = if (source.readInt() == 0) null else WithdrawalMethod.valueOf(source.readString()!!),
                    displayTexts = if (source.readInt() == 0) null else DisplayTexts.CREATOR.createFromParcel(source),
                    walletId = source.readString(),
                    balance = if (source.readInt() == 0) null else parcelableCreator<Amount>().createFromParcel(source),
                    hashCode = source.readString(),
                    withoutCommission = if (source.readInt() == 0) null else Detail.CREATOR.createFromParcel(source),
                    accountDetails = if (source.readInt() == 0) null else ArrayList<Detail>().apply {
                        repeat(source.readInt()) {
                            add(Detail.CREATOR.createFromParcel(source))
                        }
                    },
                    availableBalanceForWithdrawal = if (source.readInt() == 0) null else parcelableCreator<Amount>().createFromParcel(source),
                )

            override fun newArray(size: Int): Array<RecipientWallet?> =
                arrayOfNulls(size)
        }
    }
}
