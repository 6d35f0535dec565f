/*
 * Holds the navigation arguments for the rate-app screen, a required rating type and an optional
 * period, and converts them to and from a Bundle or a SavedStateHandle under the keys "type" and
 * "period". Each conversion picks how to store a value by checking at runtime whether its class
 * implements Parcelable or Serializable, trying Parcelable first. Reading throws when "type" is
 * absent or null, while a missing "period" becomes null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

data class RateAppFragmentArgs(
  val type: RatingType,
  val period: Period? = null,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The Parcelable check comes first, so a type implementing both is stored as Parcelable. An
    // enum that implements neither falls to the Serializable branch because java.lang.Enum
    // implements Serializable.
    if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(RatingType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // Unlike "type", there is no throwing fallback here. If Period implements neither interface,
    // the key is not written, and reading it back yields null.
    if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
      result.putParcelable("period", this.period as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
      result.putSerializable("period", this.period as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle with the same keys and checks, so a handle built here can be read by
   * fromSavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(RatingType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
      result.set("period", this.period as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
      result.set("period", this.period as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RateAppFragmentArgs {
      // Sets the class loader before reading so that app classes stored as Parcelable or
      // Serializable in the bundle can be resolved.
      bundle.classLoader = RateAppFragmentArgs::class.java.classLoader
      val __type : RatingType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
            Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          // The cast assumes the value under "type" is a RatingType; a value of any other class
          // makes it throw ClassCastException.
          __type = bundle.get("type") as RatingType?
        } else {
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, because the
        // constructor's type is non-null.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __period : Period?
      if (bundle.containsKey("period")) {
        if (Parcelable::class.java.isAssignableFrom(Period::class.java) ||
            Serializable::class.java.isAssignableFrom(Period::class.java)) {
          __period = bundle.get("period") as Period?
        } else {
          throw UnsupportedOperationException(Period::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __period = null
      }
      return RateAppFragmentArgs(__type, __period)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RateAppFragmentArgs {
      val __type : RatingType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
            Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          __type = savedStateHandle.get("type")
        } else {
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __period : Period?
      if (savedStateHandle.contains("period")) {
        if (Parcelable::class.java.isAssignableFrom(Period::class.java) ||
            Serializable::class.java.isAssignableFrom(Period::class.java)) {
          __period = savedStateHandle.get("period")
        } else {
          throw UnsupportedOperationException(Period::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __period = null
      }
      return RateAppFragmentArgs(__type, __period)
    }
  }
}
