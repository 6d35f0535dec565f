/*
 * Carries the navigation argument id for the trailer-types selection screen, with a default used
 * when the argument is absent. Instances convert to a Bundle or a SavedStateHandle under the key
 * "id". The companion rebuilds them from either source, applies the same default and rejects a key
 * that is present but null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.trailer_types

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TrailerTypesSelectionFragmentArgs(
    val id: String = "trailerTypesSelectionScreenData"
): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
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
        fun fromBundle(bundle: Bundle): TrailerTypesSelectionFragmentArgs {
            // Sets the class loader on the bundle before reading it, so the bundle's contents can
            // be unparcelled.
            bundle.classLoader = TrailerTypesSelectionFragmentArgs::class.java.classLoader
            val __id : String?
            if (bundle.containsKey("id")) {
                __id = bundle.getString("id")
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                __id = "trailerTypesSelectionScreenData"
            }
            return TrailerTypesSelectionFragmentArgs(id = __id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                TrailerTypesSelectionFragmentArgs {
            val __id : String?
            if (savedStateHandle.contains("id")) {
                __id = savedStateHandle["id"]
                if (__id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                __id = "trailerTypesSelectionScreenData"
            }
            return TrailerTypesSelectionFragmentArgs(id = __id)
        }
    }
}
