/*
 * Carries the three navigation arguments of the cargo-changes reject dialog and moves them to and
 * from a Bundle or a SavedStateHandle under the fixed keys "cargoId", "versionStamp" and
 * "auctionId". The to-methods write all three values. The matching from-methods read them back in
 * that same order and throw IllegalArgumentException at the first key that is absent or holds
 * null, so a caller sees one problem at a time. How versionStamp is stored is chosen at run time
 * by reflection: Parcelable first, then Serializable, and otherwise UnsupportedOperationException.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.changes_reject_dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.joda.time.DateTime

/**
 * All three properties are non-null, and their key strings are repeated literally in every method
 * below, so changing a key in one place breaks the round trip through the others.
 */
data class CargoChangesRejectDialogArgs(
    val cargoId: String,
    val versionStamp: DateTime,
    val auctionId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cargoId", this.cargoId)
        // Parcelable is tested before Serializable, so a type implementing both would be stored as
        // a Parcelable; Joda's DateTime is Serializable and not Parcelable, so the second branch
        // is the one that runs.
        if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
            result.putParcelable("versionStamp", this.versionStamp as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
            result.putSerializable("versionStamp", this.versionStamp as Serializable)
        } else {
            // Thrown before auctionId is written, so no partly filled Bundle is returned.
            throw UnsupportedOperationException(DateTime::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("auctionId", this.auctionId)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can rebuild an equal object from the
     * result.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["cargoId"] = cargoId
        if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
            result["versionStamp"] = this.versionStamp as Parcelable
        } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
            result["versionStamp"] = this.versionStamp as Serializable
        } else {
            throw UnsupportedOperationException(DateTime::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result["auctionId"] = auctionId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CargoChangesRejectDialogArgs {
            // The class loader is set before any value is read, so the serialized DateTime is
            // resolved with the loader that loaded this class.
            bundle.classLoader = CargoChangesRejectDialogArgs::class.java.getClassLoader()
            if (!bundle.containsKey("cargoId")) {
                throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            } else {
                val cargoId = bundle.getString("cargoId")
                // Presence and null are checked separately: an absent key gives the "missing"
                // message, while a present key holding null gives the "non-null" message.
                if (cargoId == null) {
                    throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("versionStamp")) {
                    throw IllegalArgumentException("Required argument \"versionStamp\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(DateTime::class.java)
                    && !Serializable::class.java.isAssignableFrom(DateTime::class.java)
                ) {
                    throw UnsupportedOperationException(DateTime::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // The cast only lets null through; a value of another type under this key
                    // fails with ClassCastException rather than IllegalArgumentException.
                    var versionStamp = bundle["versionStamp"] as DateTime?
                    if (versionStamp == null) {
                        throw IllegalArgumentException("Argument \"versionStamp\" is marked as non-null but was passed a null value.")
                    } else if (!bundle.containsKey("auctionId")) {
                        throw IllegalArgumentException("Required argument \"auctionId\" is missing and does not have an android:defaultValue")
                    } else {
                        var auctionId = bundle.getString("auctionId")
                        if (auctionId == null) {
                            throw IllegalArgumentException("Argument \"auctionId\" is marked as non-null but was passed a null value.")
                        } else {
                            return CargoChangesRejectDialogArgs(cargoId, versionStamp, auctionId)
                        }
                    }
                }
            }
        }

        /**
         * Applies the same checks in the same order as fromBundle, reading values straight from
         * the handle with no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CargoChangesRejectDialogArgs {
            if (!savedStateHandle.contains("cargoId")) {
                throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            } else {
                // As with versionStamp, a non-String value here fails with ClassCastException
                // instead of one of the argument messages.
                val cargoId = savedStateHandle["cargoId"] as String?
                if (cargoId == null) {
                    throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value")
                } else if (!savedStateHandle.contains("versionStamp")) {
                    throw IllegalArgumentException("Required argument \"versionStamp\" is missing and does not have an android:defaultValue")
                } else if (!Parcelable::class.java.isAssignableFrom(DateTime::class.java)
                    && !Serializable::class.java.isAssignableFrom(DateTime::class.java)
                ) {
                    throw UnsupportedOperationException(DateTime::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    var versionStamp = savedStateHandle["versionStamp"] as DateTime?
                    if (versionStamp == null) {
                        throw IllegalArgumentException("Argument \"versionStamp\" is marked as non-null but was passed a null value")
                    } else if (!savedStateHandle.contains("auctionId")) {
                        throw IllegalArgumentException("Required argument \"auctionId\" is missing and does not have an android:defaultValue")
                    } else {
                        var auctionId = savedStateHandle["auctionId"] as String?
                        if (auctionId == null) {
                            throw IllegalArgumentException("Argument \"auctionId\" is marked as non-null but was passed a null value")
                        } else {
                            // Reached only when all three keys exist and hold non-null values of
                            // the expected types.
                            return CargoChangesRejectDialogArgs(cargoId, versionStamp, auctionId)
                        }
                    }
                }
            }
        }
    }
}
