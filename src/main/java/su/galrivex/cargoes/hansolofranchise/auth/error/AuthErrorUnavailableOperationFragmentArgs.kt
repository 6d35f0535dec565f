/*
 * Holds the two required string arguments of the error dialog and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "error" and "errorText". Both readers check the keys
 * in order and throw IllegalArgumentException on the first one that is absent or null. As a
 * result, no instance is built with a missing value.
 */
package su.galrivex.cargoes.hansolofranchise.auth.error

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AuthErrorUnavailableOperationFragmentArgs(
  val error: String,
  val errorText: String
) : NavArgs {
  /**
   * Writes both values under the same keys that fromBundle reads, so fromBundle(toBundle()) gives
   * back an equal object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("error", this.error)
    result.putString("errorText", this.errorText)
    return result
  }

  /**
   * Uses the same key pair as toBundle, so the values round-trip through fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("error", this.error)
    result.set("errorText", this.errorText)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AuthErrorUnavailableOperationFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.classLoader = AuthErrorUnavailableOperationFragmentArgs::class.java.classLoader
      val __error : String?
      if (bundle.containsKey("error")) {
        __error = bundle.getString("error")
        // A key that is present but mapped to null is rejected separately from a missing key, so
        // putString("error", null) still fails here.
        if (__error == null) {
          throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
        }
      } else {
        // Fails when the key is absent, because no default exists to fall back on.
        throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
      }
      val __errorText : String?
      if (bundle.containsKey("errorText")) {
        __errorText = bundle.getString("errorText")
        if (__errorText == null) {
          throw IllegalArgumentException("Argument \"errorText\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
      }
      return AuthErrorUnavailableOperationFragmentArgs(__error, __errorText)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AuthErrorUnavailableOperationFragmentArgs {
      val __error : String?
      if (savedStateHandle.contains("error")) {
        // The indexed get reads the stored value as String?, and a present key holding null is
        // caught just below.
        __error = savedStateHandle["error"]
        if (__error == null) {
          throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
      }
      val __errorText : String?
      if (savedStateHandle.contains("errorText")) {
        __errorText = savedStateHandle["errorText"]
        if (__errorText == null) {
          throw IllegalArgumentException("Argument \"errorText\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorText\" is missing and does not have an android:defaultValue")
      }
      return AuthErrorUnavailableOperationFragmentArgs(__error, __errorText)
    }
  }
}
