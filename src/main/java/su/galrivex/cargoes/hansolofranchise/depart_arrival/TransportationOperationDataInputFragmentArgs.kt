/*
 * Carries the single "id" navigation argument for the operation data input screen and converts it
 * to and from a Bundle or a SavedStateHandle. Writers and readers use the same "id" key. A missing
 * key falls back to the default value, while a key that is present with a null value throws
 * IllegalArgumentException.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Arguments for Transportation Operation Data Input screen.
 */
data class TransportationOperationDataInputFragmentArgs(
    val id: String = "operationDataInputScreenData"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportationOperationDataInputFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader =
                    TransportationOperationDataInputFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                // When the key is missing, the same default as the constructor's is used.
                __id = "operationDataInputScreenData"
            }
            return TransportationOperationDataInputFragmentArgs(id = __id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TransportationOperationDataInputFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                // A present key with a null value is rejected rather than replaced by the default.
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                __id = "operationDataInputScreenData"
            }
            return TransportationOperationDataInputFragmentArgs(id = __id)
        }
    }
}
