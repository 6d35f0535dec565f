/*
 * Carries nullable permission flags through a Parcel by hand rather than with Parcelize.
 * writeToParcel and the CREATOR companion must agree on the count and order of values, because
 * createFromParcel rebuilds the object purely by position. Adding, removing or reordering a field
 * means changing the write list, the read() calls and the constructor together. Default arguments
 * let callers build an instance with only the flags they know.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.request

import android.os.Parcel
import android.os.Parcelable

/**
 * What the user may do with a cargo, request, repair request or transaction; a missing flag is
 * null. Parcel layout is the fields in declaration order, each written with writeValue.
 */
data class AvailableOperations(
    val proposedCost: Boolean? = null,
    val canTakeCargo: Boolean? = null,
    val canTakeCargoWithOriginPrice: Boolean? = null,
    val sharedCost: Boolean? = null,
    val cargoWithoutCost: Boolean? = null,
    val edit: Boolean? = null,
    val history: Boolean? = null,
    val reject: Boolean? = null,
    val cancel: Boolean? = null,
    val remove: Boolean? = null,
    val sign: Boolean? = null,
    val addComment: Boolean? = null,
    val downloadInsurancePolicy: Boolean? = null,
    val downloadInsuranceStatement: Boolean? = null,
    val downloadDetailsReport: Boolean? = null,
    val downloadElectronicPaymentOrder: Boolean? = null,
    val canBeToppedUp: Boolean? = null,
    val canDoWithdrawal: Boolean? = null,
    val canInputOperationState: Boolean? = null,
    val sendScansAfterLastUnloading: Boolean? = null,
    val sendScansValidationRequest: Boolean? = null,
    val skipScanValidation: Boolean? = null
) : Parcelable {

    /**
     * Null flags stay null after the round trip because writeValue tags each entry with its type.
     * For example, true, null, false reads back as true, null, false rather than defaulting to
     * false.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        listOf(
            proposedCost,
            canTakeCargo,
            canTakeCargoWithOriginPrice,
            sharedCost,
            cargoWithoutCost,
            edit,
            history,
            reject,
            cancel,
            remove,
            sign,
            addComment,
            downloadInsurancePolicy,
            downloadInsuranceStatement,
            downloadDetailsReport,
            downloadElectronicPaymentOrder,
            canBeToppedUp,
            canDoWithdrawal,
            canInputOperationState,
            sendScansAfterLastUnloading,
            sendScansValidationRequest,
            skipScanValidation
        ).forEach(parcel::writeValue)
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Named CREATOR so that Kotlin emits a static CREATOR field on the class, which is what the
     * Parcelable contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<AvailableOperations> {
        /**
         * Kotlin evaluates arguments left to right, so each read() call takes the next of the 22
         * values in the same order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): AvailableOperations {
            // The nullable cast accepts a null entry, so a flag written as null comes back as null
            // instead of throwing.
            fun read() = parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            return AvailableOperations(
                read(), read(), read(), read(), read(), read(), read(), read(), read(), read(), read(),
                read(), read(), read(), read(), read(), read(), read(), read(), read(), read(), read()
            )
        }

        /**
         * Allocates arrays when a Parcel holds several of these; every slot starts as null.
         */
        override fun newArray(size: Int): Array<AvailableOperations?> = arrayOfNulls(size)
    }
}
