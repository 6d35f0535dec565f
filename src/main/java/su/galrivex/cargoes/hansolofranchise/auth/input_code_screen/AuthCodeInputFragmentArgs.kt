/*
 * Carries the code-input screen's one required navigation argument, an AuthFromPhoneToCodeModel,
 * and converts it to and from a Bundle or a SavedStateHandle under the key "model". Writing checks
 * at runtime which interface the model class implements and stores it as Parcelable if possible,
 * otherwise as Serializable. Reading makes the same check and then casts. Both read paths throw
 * IllegalArgumentException when the key is missing or its value is null, so any instance built
 * from them holds a non-null model.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import su.galrivex.cargoes.hansolofranchise.auth.data.AuthFromPhoneToCodeModel

data class AuthCodeInputFragmentArgs(
  public val `model`: AuthFromPhoneToCodeModel
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a model class implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java)) {
      result.putParcelable("model", this.`model` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java)) {
      result.putSerializable("model", this.`model` as Serializable)
    } else {
      // Reached only when the model class implements neither interface. The test is on the class
      // rather than the instance, so every call then fails in the same way.
      throw UnsupportedOperationException(AuthFromPhoneToCodeModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same key and the same type order as toBundle, so either read method finds the value
   * where the matching write put it.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java)) {
      result.set("model", this.`model` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java)) {
      result.set("model", this.`model` as Serializable)
    } else {
      throw UnsupportedOperationException(AuthFromPhoneToCodeModel::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AuthCodeInputFragmentArgs {
      // The bundle uses this class's loader when it unparcels, which lets it resolve the model
      // class.
      bundle.setClassLoader(AuthCodeInputFragmentArgs::class.java.classLoader)
      val __model : AuthFromPhoneToCodeModel?
      if (bundle.containsKey("model")) {
        if (Parcelable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java)) {
          // The cast is to a nullable type, so a stored null passes here and is rejected by the
          // check below. A value of another type would fail this cast.
          __model = bundle.get("model") as AuthFromPhoneToCodeModel?
        } else {
          throw UnsupportedOperationException(AuthFromPhoneToCodeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default, so a bundle without "model" cannot yield an instance.
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return AuthCodeInputFragmentArgs(__model)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AuthCodeInputFragmentArgs {
      val __model : AuthFromPhoneToCodeModel?
      if (savedStateHandle.contains("model")) {
        if (Parcelable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java) ||
            Serializable::class.java.isAssignableFrom(AuthFromPhoneToCodeModel::class.java)) {
          // The indexed get takes its type parameter from the declared type of __model.
          __model = savedStateHandle["model"]
        } else {
          throw UnsupportedOperationException(AuthFromPhoneToCodeModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      return AuthCodeInputFragmentArgs(__model)
    }
  }
}
