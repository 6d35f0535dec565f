/*
 * Carries the two required string arguments of the transportation history screen, requestId and
 * requestNumber, and converts them to and from a Bundle or a SavedStateHandle under the same two
 * keys. toBundle pairs with fromBundle and toSavedStateHandle pairs with fromSavedStateHandle. A
 * value written by one side is read back only when the key strings match exactly on both sides.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.history

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, two instances with equal requestId and requestNumber compare equal. So ("42",
 * "A-7") written by toBundle and read back by fromBundle gives an object equal to the first.
 */
data class TransportationHistoryFragmentArgs(
    val requestId: String,
    val requestNumber: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("requestId", this.requestId)
        result.set("requestNumber", this.requestNumber)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportationHistoryFragmentArgs {
            // The class loader is set before any read, so the bundle resolves classes with this
            // class's loader when it unparcels its contents.
            bundle.classLoader = TransportationHistoryFragmentArgs::class.java.classLoader
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __requestNumber : String?
            if (bundle.containsKey("requestNumber")) {
                __requestNumber = bundle.getString("requestNumber")
                if (__requestNumber == null) {
                    throw IllegalArgumentException("Argument \"requestNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
            }
            return TransportationHistoryFragmentArgs(__requestId, __requestNumber)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransportationHistoryFragmentArgs {
            // Applies the same key-by-key presence and null checks as fromBundle to the handle's
            // stored values, but with no class loader step.
            val __requestId : String?
            if (savedStateHandle.contains("requestId")) {
                __requestId = savedStateHandle["requestId"]
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            val __requestNumber : String?
            if (savedStateHandle.contains("requestNumber")) {
                __requestNumber = savedStateHandle["requestNumber"]
                if (__requestNumber == null) {
                    throw IllegalArgumentException("Argument \"requestNumber\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
            }
            return TransportationHistoryFragmentArgs(__requestId, __requestNumber)
        }
    }
}
