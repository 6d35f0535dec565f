/*
 * Carries a payment preview (net, preview and gross costs, loan, fuel, errors and bonuses) across
 * Android parcels, written and read by hand. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order, and each nested type writes and reads its own fields at the
 * current parcel position. Reordering or adding a field means changing both methods together.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities

import android.os.Parcel
import android.os.Parcelable

data class PreviewPayment(
    val displayName: String?,
    val net: Cost?,
    val preview: Cost?,
    val gross: Cost?,
    val loanInfo: LoanInfo?,
    val fuelAfterLoading: FuelAfterLoadingCost?,
    val errors: List<ContractError>?,
    val bonuses: Bonuses?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // displayName gets no flag, because writeString records null itself and readString gives
        // it back as null.
        parcel.writeString(displayName)
        if (net == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            net.writeToParcel(parcel, flags)
        }
        if (preview == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            preview.writeToParcel(parcel, flags)
        }
        if (gross == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            gross.writeToParcel(parcel, flags)
        }
        if (loanInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            loanInfo.writeToParcel(parcel, flags)
        }
        if (fuelAfterLoading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fuelAfterLoading.writeToParcel(parcel, flags)
        }
        if (errors == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size after the flag tells the reader how many ContractError records follow. An
            // empty list writes 1 and then 0, so it stays distinct from null; two errors write 1,
            // 2 and then two records.
            parcel.writeInt(errors.size)
            for (error in errors) {
                error.writeToParcel(parcel, flags)
            }
        }
        if (bonuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bonuses.writeToParcel(parcel, flags)
        }
    }

    /**
     * Named CREATOR so the Android framework finds it as the Parcelable creator; it mirrors
     * writeToParcel step by step.
     */
    companion object CREATOR : Parcelable.Creator<PreviewPayment> {
        override fun createFromParcel(parcel: Parcel): PreviewPayment {
            val displayName = parcel.readString()
            // A 0 flag means null and nothing more is read; any other value makes Cost read its
            // fields from the current position.
            val net = if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel)
            val preview = if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel)
            val gross = if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel)
            val loanInfo = if (parcel.readInt() == 0) null else LoanInfo.CREATOR.createFromParcel(parcel)
            val fuelAfterLoading =
                if (parcel.readInt() == 0) null else FuelAfterLoadingCost.CREATOR.createFromParcel(parcel)
            val errors = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // Capacity is preset to the written size; a size of 0 yields an empty list, not
                // null.
                val list = ArrayList<ContractError>(size)
                repeat(size) {
                    list.add(ContractError.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val bonuses = if (parcel.readInt() == 0) null else Bonuses.CREATOR.createFromParcel(parcel)
            return PreviewPayment(displayName, net, preview, gross, loanInfo, fuelAfterLoading, errors, bonuses)
        }

        /**
         * Used for typed arrays, whose slots start as null.
         */
        override fun newArray(size: Int): Array<PreviewPayment?> = arrayOfNulls(size)
    }
}
