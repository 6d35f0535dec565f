/*
 * Carries the single dashboard navigation argument, needExplainForbiddenError, and converts it to
 * and from a Bundle or a SavedStateHandle under the same string key. Both readers fall back to
 * false when the key is absent. So a screen opened without arguments behaves as if no
 * forbidden-error explanation was asked for.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class DashboardFragmentArgs(
    val needExplainForbiddenError: Boolean = false
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("needExplainForbiddenError", this.needExplainForbiddenError)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["needExplainForbiddenError"] = this.needExplainForbiddenError
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DashboardFragmentArgs {
            // The class loader is set before reading, so the bundle unparcels with this app's
            // classes.
            bundle.classLoader = DashboardFragmentArgs::class.java.classLoader
            val _needExplainForbiddenError : Boolean
            if (bundle.containsKey("needExplainForbiddenError")) {
                _needExplainForbiddenError = bundle.getBoolean("needExplainForbiddenError")
            } else {
                _needExplainForbiddenError = false
            }
            return DashboardFragmentArgs(_needExplainForbiddenError)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DashboardFragmentArgs {
            val _needExplainForbiddenError : Boolean?
            if (savedStateHandle.contains("needExplainForbiddenError")) {
                // A key that is present but holds null throws IllegalArgumentException instead of
                // defaulting to false as a missing key does.
                _needExplainForbiddenError = savedStateHandle["needExplainForbiddenError"]
                if (_needExplainForbiddenError == null) {
                    throw IllegalArgumentException("Argument \"needExplainForbiddenError\" of type boolean does not support null values")
                }
            } else {
                _needExplainForbiddenError = false
            }
            return DashboardFragmentArgs(_needExplainForbiddenError)
        }
    }
}
