/*
 * Carries the two navigation arguments of the suggestion-sent screen: a required rating type and
 * an optional joda-time period. It converts them to and from a Bundle or a SavedStateHandle under
 * the keys "type" and "period". Writers choose a Parcelable or Serializable put by checking the
 * declared class at run time, and readers apply the same check before casting the stored value
 * back. A missing or null type is rejected, while an absent period becomes null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_sent

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import org.joda.time.Period

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

data class SuggestSentFragmentArgs(
  val type: RatingType,
  val period: Period? = null
) : NavArgs {
  /**
   * Throws UnsupportedOperationException if RatingType is neither Parcelable nor Serializable. The
   * period has no such else branch, so if Period were neither, it would simply be left out of the
   * Bundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(RatingType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // A null period is still written under its key, so fromBundle finds the key and reads back
    // null.
    if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
      result.putParcelable("period", this.period as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
      result.putSerializable("period", this.period as Serializable?)
    }
    return result
  }

  /**
   * Mirrors toBundle key for key, storing into a new SavedStateHandle instead.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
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
    fun fromBundle(bundle: Bundle): SuggestSentFragmentArgs {
      // Setting the class loader lets the Bundle unpack the Parcelable or Serializable values with
      // this app's classes.
      bundle.classLoader = SuggestSentFragmentArgs::class.java.classLoader
      // The type is required: an absent key throws IllegalArgumentException in the outer else
      // branch, and a present key holding null throws right after the cast.
      val __type : RatingType?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
            Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          __type = bundle.get("type") as RatingType?
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      // The period defaults to null when its key is absent. A present key is cast as stored, so a
      // null written by toBundle comes back as null.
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
      return SuggestSentFragmentArgs(__type, __period)
    }

    /**
     * Applies the same rules as fromBundle to a SavedStateHandle: a missing or null type throws
     * IllegalArgumentException, and a missing period becomes null.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SuggestSentFragmentArgs {
      val __type : RatingType?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
            Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          __type = savedStateHandle.get<RatingType?>("type")
          if (__type == null) {
            throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __period : Period?
      if (savedStateHandle.contains("period")) {
        if (Parcelable::class.java.isAssignableFrom(Period::class.java) ||
            Serializable::class.java.isAssignableFrom(Period::class.java)) {
          __period = savedStateHandle.get<Period?>("period")
        } else {
          throw UnsupportedOperationException(Period::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __period = null
      }
      return SuggestSentFragmentArgs(__type, __period)
    }
  }
}
