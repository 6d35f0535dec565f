/*
 * Carries one string navigation argument, id, to the verification screen and converts it to and
 * from a Bundle or SavedStateHandle. Both readers return the default when the key is absent and
 * throw IllegalArgumentException when the key is present but holds null. A round trip through
 * either form therefore yields an equal object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.verification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

@Suppress("UNCHECKED_CAST")
data class TransportationRequestVerificationFragmentArgs(
        val id: String = "transportationRequestVerificationScreenData"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["id"] = this.id
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportationRequestVerificationFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read.
            bundle.setClassLoader(TransportationRequestVerificationFragmentArgs::class.java.classLoader)
            val id: String = if (bundle.containsKey("id")) {
                bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            } else {
                "transportationRequestVerificationScreenData"
            }
            return TransportationRequestVerificationFragmentArgs(id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransportationRequestVerificationFragmentArgs {
            val id: String = if (savedStateHandle.contains("id")) {
                savedStateHandle.get<String>("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
            } else {
                "transportationRequestVerificationScreenData"
            }
            return TransportationRequestVerificationFragmentArgs(id)
        }
    }
}
