/*
 * Holds the single required pointOfSaleId navigation argument and converts it to and from a Bundle
 * or a SavedStateHandle under the key "pointOfSaleId". Both readers reject a missing key or a null
 * value with IllegalArgumentException, so every instance they return holds a non-null id. Reading
 * back what the matching writer produced gives an equal instance.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SendPointOfSaleFragmentArgs(
    val pointOfSaleId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("pointOfSaleId", this.pointOfSaleId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pointOfSaleId", this.pointOfSaleId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SendPointOfSaleFragmentArgs {
            // Sets the class loader before any read so the bundle can unpack values written with
            // this app's classes.
            bundle.classLoader = SendPointOfSaleFragmentArgs::class.java.classLoader
            val __pointOfSaleId : String?
            if (bundle.containsKey("pointOfSaleId")) {
                __pointOfSaleId = bundle.getString("pointOfSaleId")
                // A key that is present but holds null is rejected separately from a missing key,
                // and each case gets its own message.
                if (__pointOfSaleId == null) {
                    throw IllegalArgumentException("Argument \"pointOfSaleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointOfSaleId\" is missing and does not have an android:defaultValue")
            }
            return SendPointOfSaleFragmentArgs(__pointOfSaleId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendPointOfSaleFragmentArgs {
            val __pointOfSaleId : String?
            if (savedStateHandle.contains("pointOfSaleId")) {
                // The stored value is cast to String? here, so a value of another type under this
                // key would raise ClassCastException rather than IllegalArgumentException.
                __pointOfSaleId = savedStateHandle["pointOfSaleId"]
                if (__pointOfSaleId == null) {
                    throw IllegalArgumentException("Argument \"pointOfSaleId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointOfSaleId\" is missing and does not have an android:defaultValue")
            }
            return SendPointOfSaleFragmentArgs(__pointOfSaleId)
        }
    }
}
