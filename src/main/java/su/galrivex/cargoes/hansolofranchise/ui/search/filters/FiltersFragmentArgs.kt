/*
 * Carries the filters screen's single isSubscription argument and converts it to and from a Bundle
 * or a SavedStateHandle under the same key. Both read paths fall back to false when the key is
 * absent, so a value written by either writer reads back unchanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class FiltersFragmentArgs(
    val isSubscription: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isSubscription", this.isSubscription)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isSubscription"] = this.isSubscription
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FiltersFragmentArgs {
            // The class loader is set before any read so that the bundle unparcels its contents
            // with this class's loader.
            bundle.classLoader = FiltersFragmentArgs::class.java.classLoader
            val __isSubscription : Boolean
            if (bundle.containsKey("isSubscription")) {
                __isSubscription = bundle.getBoolean("isSubscription")
            } else {
                __isSubscription = false
            }
            return FiltersFragmentArgs(__isSubscription)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FiltersFragmentArgs {
            val __isSubscription : Boolean?
            if (savedStateHandle.contains("isSubscription")) {
                __isSubscription = savedStateHandle["isSubscription"]
                // A key that is present but holds null is rejected, while a missing key yields
                // false.
                if (__isSubscription == null) {
                    throw IllegalArgumentException("Argument \"isSubscription\" of type boolean does not support null values")
                }
            } else {
                __isSubscription = false
            }
            return FiltersFragmentArgs(__isSubscription)
        }
    }
}
