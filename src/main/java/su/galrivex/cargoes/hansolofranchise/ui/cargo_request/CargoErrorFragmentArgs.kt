/*
 * Converts the single required errorType argument between this data class and the Bundle or
 * SavedStateHandle forms, always under the key "errorType". Writers check at runtime whether
 * CargoError is Parcelable or Serializable, trying Parcelable first, and throw
 * UnsupportedOperationException if it is neither. Readers demand that the key is present and its
 * value non-null, throwing IllegalArgumentException otherwise. As a result, code holding an
 * instance can treat errorType as always set.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError

public data class CargoErrorFragmentArgs(
  public val errorType: CargoError,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored with
    // putParcelable.
    if (Parcelable::class.java.isAssignableFrom(CargoError::class.java)) {
      result.putParcelable("errorType", this.errorType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CargoError::class.java)) {
      result.putSerializable("errorType", this.errorType as Serializable)
    } else {
      throw UnsupportedOperationException(CargoError::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type check and key as toBundle, so fromSavedStateHandle can read the value back.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CargoError::class.java)) {
      result.set("errorType", this.errorType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(CargoError::class.java)) {
      result.set("errorType", this.errorType as Serializable)
    } else {
      throw UnsupportedOperationException(CargoError::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CargoErrorFragmentArgs {
      // Sets the bundle's class loader so the stored CargoError class can be resolved when the
      // bundle is unparcelled.
      bundle.setClassLoader(CargoErrorFragmentArgs::class.java.classLoader)
      val __errorType : CargoError?
      if (bundle.containsKey("errorType")) {
        if (Parcelable::class.java.isAssignableFrom(CargoError::class.java) ||
            Serializable::class.java.isAssignableFrom(CargoError::class.java)) {
          // The value is cast instead of read through a typed getter. A value of another type
          // fails with ClassCastException, while a null value reaches the check below.
          __errorType = bundle.get("errorType") as CargoError?
        } else {
          throw UnsupportedOperationException(CargoError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected separately from a missing key.
        if (__errorType == null) {
          throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value.")
        }
      } else {
        // The argument has no default value, so its absence is an error rather than a fallback.
        throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
      }
      return CargoErrorFragmentArgs(__errorType)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CargoErrorFragmentArgs {
      val __errorType : CargoError?
      if (savedStateHandle.contains("errorType")) {
        if (Parcelable::class.java.isAssignableFrom(CargoError::class.java) ||
            Serializable::class.java.isAssignableFrom(CargoError::class.java)) {
          // Unlike fromBundle, no class loader is set before this read.
          __errorType = savedStateHandle.get<CargoError?>("errorType")
        } else {
          throw UnsupportedOperationException(CargoError::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__errorType == null) {
          throw IllegalArgumentException("Argument \"errorType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"errorType\" is missing and does not have an android:defaultValue")
      }
      return CargoErrorFragmentArgs(__errorType)
    }
  }
}
