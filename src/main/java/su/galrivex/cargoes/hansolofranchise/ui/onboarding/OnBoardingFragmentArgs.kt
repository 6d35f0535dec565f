/*
 * Carries the onboarding screen's single required boolean argument and converts it to and from a
 * Bundle or a SavedStateHandle under the key isStartedFromBanner. The to methods write the value,
 * and the companion from methods read it back. The from methods throw IllegalArgumentException
 * when the key is absent, because the argument has no default value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.onboarding

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class OnBoardingFragmentArgs(
    val isStartedFromBanner: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isStartedFromBanner", this.isStartedFromBanner)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["isStartedFromBanner"] = this.isStartedFromBanner
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OnBoardingFragmentArgs {
            // Sets this class's loader on the bundle before any value is read from it.
            bundle.classLoader = OnBoardingFragmentArgs::class.java.classLoader
            val __isStartedFromBanner : Boolean
            // The key is checked explicitly because getBoolean returns false for a missing key,
            // which would hide the absent argument.
            if (bundle.containsKey("isStartedFromBanner")) {
                __isStartedFromBanner = bundle.getBoolean("isStartedFromBanner")
            } else {
                throw IllegalArgumentException("Required argument \"isStartedFromBanner\" is missing and does not have an android:defaultValue")
            }
            return OnBoardingFragmentArgs(__isStartedFromBanner)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnBoardingFragmentArgs {
            val __isStartedFromBanner : Boolean?
            if (savedStateHandle.contains("isStartedFromBanner")) {
                __isStartedFromBanner = savedStateHandle["isStartedFromBanner"]
                // The handle stores values without a fixed type, so a key that is present but
                // holds null is rejected separately from a missing key.
                if (__isStartedFromBanner == null) {
                    throw IllegalArgumentException("Argument \"isStartedFromBanner\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"isStartedFromBanner\" is missing and does not have an android:defaultValue")
            }
            return OnBoardingFragmentArgs(__isStartedFromBanner)
        }
    }
}
