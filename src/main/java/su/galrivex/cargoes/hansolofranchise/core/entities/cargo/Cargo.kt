/*
 * Holds one cargo listing, read from JSON through Moshi, and lets it travel between Android
 * components as a Parcelable. writeToParcel writes every field in a fixed order, and
 * Creator.createFromParcel reads them back in exactly that order, since a Parcel carries no field
 * names. Nullable numbers, booleans and nested objects get a presence int before their value. Any
 * field added, removed or moved must be changed in both methods at the same position, or every
 * later field is read from the wrong bytes.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.Cost
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.auction.AuctionInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TotalReviewPoints
import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName

data class Cargo(
    val id: String?,
    val number: String?,
    val cityUnloading: String?,
    val trailerType: String?,
    val tariff: Double?,
    val tariffWithVat: Double?,
    val cityLoading: String?,
    val routeNodesCount: Int?,
    val dateLoading: DateTime?,
    val dateUnloading: DateTime?,
    val ticker: String?,
    val costPerKilometer: Cost?,
    @Json(name = "expressPayment") val isExpressPayment: Boolean?,
    @Json(name = "proposedCost") val isProposedCost: Boolean?,
    @Json(name = "fuelAfterLoading") val isFuelAfterLoading: Boolean?,
    val proposalCostInfo: ProposalCost? = null,
    val regionUnloadingFactor: RegionFactor?,
    val auctionInfo: AuctionInfo? = null,
    val tariffDisplayName: String? = null,
    val tariffWithVatDisplayName: String? = null,
    val loadingDisplayDate: String? = null,
    val unloadingDisplayDate: String? = null,
    val accruedBonuses: ValueDisplayName?,
    val totalReviewPoints: TotalReviewPoints?,
    val isFavorite: Boolean?
) : Parcelable {

    /**
     * Returns 0 because no field is written as a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings go in directly, because writeString and readString carry null themselves. Other
     * nullable fields are written as 0 when null, or as 1 followed by the value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(number)
        parcel.writeString(cityUnloading)
        parcel.writeString(trailerType)
        // Example: tariff 1500.0 writes 1 and then 1500.0, while a null tariff writes only 0, and
        // the reader then skips readDouble.
        if (tariff == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tariff)
        }
        if (tariffWithVat == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(tariffWithVat)
        }
        parcel.writeString(cityLoading)
        if (routeNodesCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(routeNodesCount)
        }
        // Joda DateTime is Serializable, so the dates go through writeSerializable.
        // readSerializable gives back an Object, which the reader casts to DateTime?.
        parcel.writeSerializable(dateLoading)
        parcel.writeSerializable(dateUnloading)
        parcel.writeString(ticker)
        // The nested object writes its own fields in line, and Cost.CREATOR must read them back at
        // this point before Cargo goes on to ticker's successor fields.
        if (costPerKilometer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            costPerKilometer.writeToParcel(parcel, flags)
        }
        // A Boolean? needs two ints: presence, then 1 or 0. Example: false writes 1, 0 and reads
        // back as false, while null writes only 0.
        if (isExpressPayment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isExpressPayment) 1 else 0)
        }
        if (isProposedCost == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isProposedCost) 1 else 0)
        }
        if (isFuelAfterLoading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFuelAfterLoading) 1 else 0)
        }
        // Each nested value here is written by its own writeToParcel and read by the matching
        // CREATOR, so both must agree on their own layout too.
        if (proposalCostInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            proposalCostInfo.writeToParcel(parcel, flags)
        }
        if (regionUnloadingFactor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            regionUnloadingFactor.writeToParcel(parcel, flags)
        }
        if (auctionInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            auctionInfo.writeToParcel(parcel, flags)
        }
        // The four display strings sit between auctionInfo and accruedBonuses, and the reader
        // keeps this exact place.
        parcel.writeString(tariffDisplayName)
        parcel.writeString(tariffWithVatDisplayName)
        parcel.writeString(loadingDisplayDate)
        parcel.writeString(unloadingDisplayDate)
        if (accruedBonuses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accruedBonuses.writeToParcel(parcel, flags)
        }
        if (totalReviewPoints == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalReviewPoints.writeToParcel(parcel, flags)
        }
        // Last field written, so it must also stay the last read in createFromParcel.
        if (isFavorite == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFavorite) 1 else 0)
        }
    }

    /**
     * Rebuilds a Cargo from a Parcel written by writeToParcel. Kotlin evaluates the named
     * arguments left to right, so their order here is the read order.
     */
    class Creator : Parcelable.Creator<Cargo> {
        /**
         * In each flag-then-value expression, the flag is read first. The value is read only when
         * the flag is nonzero, which mirrors the writer's 0 or 1 prefix.
         */
        override fun createFromParcel(parcel: Parcel): Cargo {
            return Cargo(
                id = parcel.readString(),
                number = parcel.readString(),
                cityUnloading = parcel.readString(),
                trailerType = parcel.readString(),
                tariff = if (parcel.readInt() == 0) null else parcel.readDouble(),
                tariffWithVat = if (parcel.readInt() == 0) null else parcel.readDouble(),
                cityLoading = parcel.readString(),
                routeNodesCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                dateLoading = parcel.readSerializable() as DateTime?,
                dateUnloading = parcel.readSerializable() as DateTime?,
                ticker = parcel.readString(),
                costPerKilometer = if (parcel.readInt() == 0) null else Cost.CREATOR.createFromParcel(parcel),
                isExpressPayment = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isProposedCost = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                isFuelAfterLoading = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                proposalCostInfo = if (parcel.readInt() == 0) null else ProposalCost.CREATOR.createFromParcel(parcel),
                regionUnloadingFactor = if (parcel.readInt() == 0) null else RegionFactor.CREATOR.createFromParcel(parcel),
                auctionInfo = if (parcel.readInt() == 0) null else AuctionInfo.CREATOR.createFromParcel(parcel),
                tariffDisplayName = parcel.readString(),
                tariffWithVatDisplayName = parcel.readString(),
                loadingDisplayDate = parcel.readString(),
                unloadingDisplayDate = parcel.readString(),
                accruedBonuses = if (parcel.readInt() == 0) null else ValueDisplayName.CREATOR.createFromParcel(parcel),
                totalReviewPoints = if (parcel.readInt() == 0) null else TotalReviewPoints.CREATOR.createFromParcel(
                    parcel
                ),
                isFavorite = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        /**
         * Gives an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Cargo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Cargo> = Creator()
    }
}
