/*
 * Holds the four required navigation arguments of the auction screen and converts them to and from
 * a Bundle or a SavedStateHandle. The to-methods write the keys cargoId, contractId, auctionId and
 * versionStamp, and the from-methods read back those same keys, so a key renamed on one side only
 * breaks the round trip. The three ids are plain strings. versionStamp is a Joda DateTime, stored
 * through whichever of Parcelable or Serializable it implements. Reading throws if any key is
 * absent or holds null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.auction

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import org.joda.time.DateTime

data class AuctionFragmentArgs(
        val cargoId: String,
        val contractId: String,
        val auctionId: String,
        val versionStamp: DateTime
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cargoId", this.cargoId)
        result.putString("contractId", this.contractId)
        result.putString("auctionId", this.auctionId)
        // DateTime has no dedicated Bundle putter, so the branch is chosen by reflection on each
        // call, trying Parcelable first. Joda's DateTime is Serializable and not Parcelable, so in
        // practice the putSerializable branch runs.
        if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
            val `__value`: Parcelable = this.versionStamp as Parcelable
            result.putParcelable("versionStamp", `__value`)
        } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
            val `__value`: Serializable = this.versionStamp as Serializable
            result.putSerializable("versionStamp", `__value`)
        } else {
            // This branch is reached only if DateTime implemented neither interface. The message
            // also mentions Enum, but enums are not checked here.
            throw UnsupportedOperationException(DateTime::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    /**
     * Mirrors toBundle key for key. SavedStateHandle.set receives the value unchanged, and the
     * casts only confirm it is an accepted type.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("cargoId", this.cargoId)
        result.set("contractId", this.contractId)
        result.set("auctionId", this.auctionId)
        if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
            val `__value`: Parcelable = this.versionStamp as Parcelable
            result.set("versionStamp", `__value`)
        } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
            val `__value`: Serializable = this.versionStamp as Serializable
            result.set("versionStamp", `__value`)
        } else {
            throw UnsupportedOperationException(DateTime::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AuctionFragmentArgs {
            // Uses this class's loader, so that stored Parcelable or Serializable values such as
            // versionStamp are restored with the app's classes.
            bundle.setClassLoader(AuctionFragmentArgs::class.java.getClassLoader())
            // Each argument gets two checks: containsKey catches a missing key, and the null check
            // catches a key stored with null. For example, a bundle that maps cargoId to null
            // passes this check but fails requireNotNull below.
            if (!bundle.containsKey("cargoId")) {
                throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            }
            val cargoId: String?
            cargoId = bundle.getString("cargoId")
            // requireNotNull throws IllegalArgumentException with this message, and it smart-casts
            // cargoId to String for the constructor call.
            requireNotNull(cargoId) { "Argument \"cargoId\" is marked as non-null but was passed a null value." }
            if (!bundle.containsKey("contractId")) {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            val contractId: String?
            contractId = bundle.getString("contractId")
            requireNotNull(contractId) { "Argument \"contractId\" is marked as non-null but was passed a null value." }
            if (!bundle.containsKey("auctionId")) {
                throw IllegalArgumentException("Required argument \"auctionId\" is missing and does not have an android:defaultValue")
            }
            val auctionId: String?
            auctionId = bundle.getString("auctionId")
            requireNotNull(auctionId) { "Argument \"auctionId\" is marked as non-null but was passed a null value." }
            if (!bundle.containsKey("versionStamp")) {
                throw IllegalArgumentException("Required argument \"versionStamp\" is missing and does not have an android:defaultValue")
            }
            val versionStamp: DateTime?
            if (!Parcelable::class.java.isAssignableFrom(DateTime::class.java) && !Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                throw UnsupportedOperationException(DateTime::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // bundle.get returns an untyped value. The cast to DateTime? throws ClassCastException
            // if the key holds another type, and lets null through to the check below.
            versionStamp = bundle.get("versionStamp") as DateTime?
            if (versionStamp == null) {
                throw IllegalArgumentException("Argument \"versionStamp\" is marked as non-null but was passed a null value.")
            }
            // Arguments are checked in constructor order, so the first invalid one decides which
            // exception is thrown.
            return AuctionFragmentArgs(cargoId, contractId, auctionId, versionStamp)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuctionFragmentArgs {
            val cargoId: String?
            if (!savedStateHandle.contains("cargoId")) {
                throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            }
            cargoId = savedStateHandle["cargoId"]
            // The contains check above cannot see a stored null, so this separate check is what
            // enforces a non-null cargoId.
            if (cargoId == null) {
                throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value")
            }
            val contractId: String?
            if (!savedStateHandle.contains("contractId")) {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            contractId = savedStateHandle["contractId"]
            if (contractId == null) {
                throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
            }
            val auctionId: String?
            if (!savedStateHandle.contains("auctionId")) {
                throw IllegalArgumentException("Required argument \"auctionId\" is missing and does not have an android:defaultValue")
            }
            auctionId = savedStateHandle["auctionId"]
            if (auctionId == null) {
                throw IllegalArgumentException("Argument \"auctionId\" is marked as non-null but was passed a null value")
            }
            val versionStamp: DateTime?
            if (!savedStateHandle.contains("versionStamp")) {
                throw IllegalArgumentException("Required argument \"versionStamp\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(DateTime::class.java) && !Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                throw UnsupportedOperationException(DateTime::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The generic get infers DateTime? from the declared variable. The type check above
            // has already required DateTime to be Parcelable or Serializable.
            versionStamp = savedStateHandle["versionStamp"]
            if (versionStamp == null) {
                throw IllegalArgumentException("Argument \"versionStamp\" is marked as non-null but was passed a null value")
            }
            return AuctionFragmentArgs(cargoId, contractId, auctionId, versionStamp)
        }
    }
}
