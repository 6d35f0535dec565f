/*
 * Carries the demo screen's single required argument, phone, to and from a Bundle or a
 * SavedStateHandle under the key "phone". fromBundle and fromSavedStateHandle throw when the key
 * is absent or its value is null, so every constructed instance holds a non-null phone. toBundle
 * and toSavedStateHandle write the same key back, so each pair round-trips.
 */
package su.galrivex.cargoes.hansolofranchise.auth.demo_screen

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DemoScreenFragmentArgs(
    val phone: String
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("phone", phone)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("phone", phone)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DemoScreenFragmentArgs {
            // Sets the class loader before any value is read, so values in the bundle are
            // unparcelled with this class's loader.
            bundle.classLoader = DemoScreenFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are reported by separate checks, and both
            // throw IllegalArgumentException.
            if (!bundle.containsKey("phone")) throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            val phone = bundle.getString("phone") ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            return DemoScreenFragmentArgs(phone)
        }
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DemoScreenFragmentArgs {
            if (!savedStateHandle.contains("phone")) throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            val phone = savedStateHandle.get<String?>("phone") ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
            return DemoScreenFragmentArgs(phone)
        }
    }
}
