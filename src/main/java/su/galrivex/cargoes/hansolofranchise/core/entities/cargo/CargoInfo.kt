/*
 * CargoInfo carries one cargo order's details, such as its identifiers, payment terms, contractor,
 * status, version data, bonuses and review points, and can be passed between Android components as
 * a Parcelable. The @Json annotation makes Moshi fill finishTime from the JSON key timeLeftToEnd,
 * and every other property keeps its own name. writeToParcel and the Parcel constructor must stay
 * in lock-step, because the fields are written and read back purely by position. Nullable nested
 * objects and Booleans are preceded by an int presence flag, and DateTime values go through Java
 * serialization. CREATOR is the entry point Android uses to rebuild instances.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.cargo

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.Bonuses
import su.galrivex.cargoes.hansolofranchise.core.entities.Contractor
import su.galrivex.cargoes.hansolofranchise.core.entities.FinishTime
import su.galrivex.cargoes.hansolofranchise.core.entities.Payment
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TotalReviewPoints
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationStatus

/**
 * Every property is nullable, so a missing JSON key or an absent parcel entry gives null rather
 * than failing.
 */
data class CargoInfo(

    val orderKeySt: String?,
    val orderPlacementId: String?,
    val number: String?,
    val createdAt: DateTime?,
    val paymentTerms: Payment?,
    val expressPaymentTerms: Payment?,
    val afterLoadingPaymentTerms: Payment?,
    val ticker: String?,
    val contractor: Contractor?,
    val status: TransportationStatus?,
    val hasNextVersion: Boolean?,
    val isObligatoryOrderPlacement: Boolean?,
    val nextVersionNumber: String?,
    val nextVersionCreatedAt: DateTime?,
    val versionStamp: DateTime?,
    val paymentTo: DateTime?,
    @Json(name = "timeLeftToEnd")
    val finishTime: FinishTime?,
    val bonuses: Bonuses?,
    val auctionId: String?,
    val totalReviewPoints: TotalReviewPoints?,

    val fineOfDescription: String?,
    val isFavorite: Boolean?,

) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any mismatch shifts every
     * later value. For a nested object, a leading int of 0 means null and the nested read is
     * skipped. A Boolean takes two ints: true is written as 1,1, false as 1,0 and null as a single
     * 0.
     */
    constructor(parcel: Parcel) : this(

        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as DateTime?,
        if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Payment.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Contractor.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else TransportationStatus.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
        parcel.readString(),
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime?,
        parcel.readSerializable() as DateTime?,
        if (parcel.readInt() == 0) null else FinishTime.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Bonuses.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else TotalReviewPoints.CREATOR.createFromParcel(parcel),

        parcel.readString(),

        if (parcel.readInt() == 0) null else (parcel.readInt() != 0),
    )

    /**
     * Returning 0 declares that the parcel contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel
        , flags: Int
    ) {
        with(parcel) {
            writeString(orderKeySt)
            writeString(orderPlacementId)
            writeString(number)
            // The DateTime is written with Java serialization, and the constructor reads it back
            // with readSerializable and a cast to DateTime?.
            writeSerializable(createdAt)
            // Writes the presence flag that the constructor tests with readInt() == 0; nothing
            // else is written when the value is null.
            if (paymentTerms == null)
                writeInt(0)
            else {
                writeInt(1)
                // paymentTerms is a val, so Kotlin smart-casts it to non-null in this branch, and
                // the caller's flags are passed through unchanged.
                paymentTerms.writeToParcel(this, flags)
            }
            if (expressPaymentTerms == null)
                writeInt(0)
            else {
                writeInt(1)
                expressPaymentTerms.writeToParcel(this, flags)
            }
            if (afterLoadingPaymentTerms == null)
                writeInt(0)
            else {
                writeInt(1)
                afterLoadingPaymentTerms.writeToParcel(this, flags)
            }
            writeString(ticker)
            if (contractor == null)
                writeInt(0)
            else {
                writeInt(1)
                contractor.writeToParcel(this, flags)
            }
            if (status == null)
                writeInt(0)
            else {
                writeInt(1)
                status.writeToParcel(this, flags)
            }

            // The first int marks presence and the second holds the value, so a null Boolean stays
            // distinct from false.
            if (hasNextVersion == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (hasNextVersion) 1 else 0)
            }

            if (isObligatoryOrderPlacement == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isObligatoryOrderPlacement) 1 else 0)
            }

            writeString(nextVersionNumber)
            writeSerializable(nextVersionCreatedAt)
            writeSerializable(versionStamp)
            writeSerializable(paymentTo)

            if (finishTime == null)
                writeInt(0)
            else {
                writeInt(1)
                finishTime.writeToParcel(this, flags)
            }
            if (bonuses == null)
                writeInt(0)
            else {
                writeInt(1)
                bonuses.writeToParcel(this, flags)
            }
            writeString(auctionId)
            if (totalReviewPoints == null)
                writeInt(0)
            else {
                writeInt(1)
                totalReviewPoints.writeToParcel(this, flags)
            }

            // fineOfDescription sits between totalReviewPoints and isFavorite on both sides. A new
            // field must be inserted at the same position here and in the constructor.
            writeString(fineOfDescription)


            if (isFavorite == null)
                writeInt(0)
            else {
                writeInt(1)
                writeInt(if (isFavorite) 1 else 0)
            }


        }
    }

    /**
     * Naming the companion object CREATOR exposes the static CREATOR field that Android looks up
     * to unparcel CargoInfo.
     */
    companion object CREATOR : Parcelable.Creator<CargoInfo> {
        override fun createFromParcel(parcel: Parcel): CargoInfo {
            return CargoInfo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<CargoInfo?> {
            return arrayOfNulls(size)
        }
    }
}
