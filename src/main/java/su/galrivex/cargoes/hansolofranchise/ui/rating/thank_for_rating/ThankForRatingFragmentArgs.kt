/*
 * Holds the thank-you screen's two navigation arguments, a rating type defaulting to AppRating and
 * an optional Joda Period. It converts them to and from a Bundle and a SavedStateHandle under the
 * keys "type" and "period". Writing picks Parcelable storage when the class implements it,
 * otherwise Serializable, and reading checks the same two interfaces before casting back. The
 * fragment gets an instance through the navArgs delegate, which builds it from the fragment's
 * argument Bundle. The key strings must match across all four methods, or a written value is not
 * found and the default is used.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.thank_for_rating

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import org.joda.time.Period

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

data class ThankForRatingFragmentArgs(
  val type: RatingType = RatingType.AppRating,
  val period: Period? = null
) : NavArgs {
  /**
   * Each cast runs only inside the branch whose interface check passed, so the warning is
   * suppressed rather than acted on.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If RatingType implemented neither interface, no "type" key would be written, and reading
    // would fall back to AppRating.
    if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    }
    if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
      // A null period is still stored under its key, and fromBundle then reads it back as null.
      result.putParcelable("period", this.period as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
      result.putSerializable("period", this.period as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // Mirrors toBundle with the same keys and branch order, so either form can be read by its
    // matching factory.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.set("type", this.type as Serializable)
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
    fun fromBundle(bundle: Bundle): ThankForRatingFragmentArgs {
      // Lets the Bundle resolve the app's own classes when it unmarshals the stored values.
      bundle.classLoader = ThankForRatingFragmentArgs::class.java.classLoader
      val __type : RatingType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
            Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          // A key present with a null value is rejected, unlike a missing key, which falls back to
          // the default.
          __type = bundle.get("type") as RatingType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          // Reached only when RatingType implements neither Parcelable nor Serializable.
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __type = RatingType.AppRating
      }
      val __period : Period?
      if (bundle.containsKey("period")) {
        if (Parcelable::class.java.isAssignableFrom(Period::class.java) ||
            Serializable::class.java.isAssignableFrom(Period::class.java)) {
          // Unlike type, a null period is accepted as is.
          __period = bundle.get("period") as Period?
        } else {
          throw UnsupportedOperationException(Period::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __period = null
      }
      return ThankForRatingFragmentArgs(__type, __period)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ThankForRatingFragmentArgs {
      val __type : RatingType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
            Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          // Returns the object stored by set, so the cast checks only its declared type.
          __type = savedStateHandle.get<RatingType?>("type")
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __type = RatingType.AppRating
      }
      val __period : Period?
      if (savedStateHandle.contains("period")) {
        if (Parcelable::class.java.isAssignableFrom(Period::class.java) ||
            Serializable::class.java.isAssignableFrom(Period::class.java)) {
          // A missing or null period both produce null.
          __period = savedStateHandle.get<Period?>("period")
        } else {
          throw UnsupportedOperationException(Period::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __period = null
      }
      return ThankForRatingFragmentArgs(__type, __period)
    }
  }
}
