/*
 * Holds the single required requestId argument and moves it into and out of a Bundle or a
 * SavedStateHandle under the key "requestId". toBundle and toSavedStateHandle each build a new
 * container holding just that key. fromBundle and fromSavedStateHandle read it back and throw
 * IllegalArgumentException when the key is absent or maps to null, so every instance they return
 * has a non-null requestId.
 */
package su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import kotlin.jvm.JvmStatic

data class ObligatoryCargoRejectDialogFragmentArgs(
    val requestId: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("requestId", this.requestId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ObligatoryCargoRejectDialogFragmentArgs {
            // The class loader is set before any read, so values in the bundle are unparcelled
            // with the loader of this class.
            bundle.setClassLoader(ObligatoryCargoRejectDialogFragmentArgs::class.java.classLoader)
            val __requestId : String?
            if (bundle.containsKey("requestId")) {
                __requestId = bundle.getString("requestId")
                // containsKey is true even when the stored value is null, so a present-but-null
                // key is rejected here, apart from the missing-key case below.
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return ObligatoryCargoRejectDialogFragmentArgs(__requestId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ObligatoryCargoRejectDialogFragmentArgs {
            val __requestId : String?
            if (savedStateHandle.contains("requestId")) {
                // This uses the same two-step check as fromBundle: a key holding null fails inside
                // this branch, and an absent key fails in the else branch.
                __requestId = savedStateHandle["requestId"]
                if (__requestId == null) {
                    throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            }
            return ObligatoryCargoRejectDialogFragmentArgs(__requestId)
        }
    }
}
