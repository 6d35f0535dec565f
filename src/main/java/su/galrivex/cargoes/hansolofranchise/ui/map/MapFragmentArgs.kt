/*
 * Navigation arguments for the map screen, holding one nullable point id under the "pointId" key.
 * They can be written to and read back from either a Bundle or a SavedStateHandle. Reading
 * requires the key to be present even when its value is null. If the key is missing, an
 * IllegalArgumentException is thrown.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MapFragmentArgs(
    val pointId: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // putString stores the key even for a null id, so fromBundle's containsKey check still
        // passes and a null round-trips as null.
        result.putString("pointId", this.pointId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("pointId", this.pointId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MapFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = MapFragmentArgs::class.java.classLoader
            val __pointId : String?
            if (bundle.containsKey("pointId")) {
                // A stored null is accepted here because pointId is nullable; only a missing key
                // is rejected.
                __pointId = bundle.getString("pointId")
            } else {
                throw IllegalArgumentException("Required argument \"pointId\" is missing and does not have an android:defaultValue")
            }
            return MapFragmentArgs(__pointId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MapFragmentArgs {
            val __pointId : String?
            if (savedStateHandle.contains("pointId")) {
                // The value is read as String?, matching what toSavedStateHandle writes.
                __pointId = savedStateHandle["pointId"]
            } else {
                throw IllegalArgumentException("Required argument \"pointId\" is missing and does not have an android:defaultValue")
            }
            return MapFragmentArgs(__pointId)
        }
    }
}
