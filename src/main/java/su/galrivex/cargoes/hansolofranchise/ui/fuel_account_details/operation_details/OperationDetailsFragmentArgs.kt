/*
 * Holds the two arguments of the operation details screen: a transactionId that must be non-null
 * and a notificationId that may be null. It writes them to, and reads them back from, either a
 * Bundle or a SavedStateHandle under the same two string keys. The to-methods always write both
 * keys, even when notificationId is null. The from-methods reject a container that lacks either
 * key, so a round trip through either container gives back equal arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OperationDetailsFragmentArgs(
        val transactionId: String,
        val notificationId: String?
) : NavArgs {
    /**
     * Both keys are written even when notificationId is null, because fromBundle requires the
     * "notificationId" key to be present and would throw if it were left out.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("transactionId", this.transactionId)
        result.putString("notificationId", this.notificationId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("transactionId", this.transactionId)
        result.set("notificationId", this.notificationId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OperationDetailsFragmentArgs {
            // Sets the bundle's class loader before any value is read, so that unparceling its
            // contents uses this app's class loader.
            bundle.classLoader = OperationDetailsFragmentArgs::class.java.classLoader
            // The checks run in a fixed order: transactionId present, transactionId non-null, then
            // notificationId present. The first one that fails throws IllegalArgumentException.
            // For example, a bundle holding only transactionId "42" gets past the first two checks
            // but fails the third, because the notificationId key must exist even though its value
            // may be null.
            if (!bundle.containsKey("transactionId")) {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            } else {
                val __transactionId = bundle.getString("transactionId")
                if (__transactionId == null) {
                    throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("notificationId")) {
                    throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
                } else {
                    // A key stored with a null value yields null here, and that null is passed
                    // through as a valid notificationId.
                    val __notificationId = bundle.getString("notificationId")
                    return OperationDetailsFragmentArgs(__transactionId, __notificationId)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OperationDetailsFragmentArgs {
            // Uses the same three-step check order as fromBundle, but needs no class loader step
            // because SavedStateHandle keeps plain values.
            if (!savedStateHandle.contains("transactionId")) {
                throw IllegalArgumentException("Required argument \"transactionId\" is missing and does not have an android:defaultValue")
            } else {
                val __transactionId: String? = savedStateHandle["transactionId"]
                if (__transactionId == null) {
                    throw IllegalArgumentException("Argument \"transactionId\" is marked as non-null but was passed a null value")
                } else if (!savedStateHandle.contains("notificationId")) {
                    throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
                } else {
                    // Once the key is known to exist, a null value here is accepted and kept.
                    val __notificationId: String? = savedStateHandle["notificationId"]
                    return OperationDetailsFragmentArgs(__transactionId, __notificationId)
                }
            }
        }
    }
}
