/*
 * Converts the single required phone argument between a Bundle or SavedStateHandle and a typed
 * object, always under the key phone; the writing and reading methods must agree on that key for a
 * round trip to work.
 */
package su.galrivex.cargoes.hansolofranchise.auth.fragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ErrorPhoneBlockedFragmentArgs(
    val phone: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("phone", this.phone)
        return result
    }

    companion object {
        @Suppress("CanBeVal")
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorPhoneBlockedFragmentArgs {
            // Set before reading so that values unpacked from the Bundle resolve against this
            // app's classes.
            bundle.classLoader = ErrorPhoneBlockedFragmentArgs::class.java.classLoader
            val __phone : String?
            if (bundle.containsKey("phone")) {
                __phone = bundle.getString("phone")
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return ErrorPhoneBlockedFragmentArgs(__phone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ErrorPhoneBlockedFragmentArgs {
            // Applies the same key and null rules as fromBundle, without the class-loader step,
            // because the handle holds the values directly.
            val __phone : String?
            if (savedStateHandle.contains("phone")) {
                __phone = savedStateHandle["phone"]
                if (__phone == null) {
                    throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            return ErrorPhoneBlockedFragmentArgs(__phone)
        }
    }
}
