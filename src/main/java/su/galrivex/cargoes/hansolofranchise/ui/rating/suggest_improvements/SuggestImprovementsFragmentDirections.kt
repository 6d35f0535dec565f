/*
 * Builds the navigation actions that leave the suggest-improvements screen, each packing a rating
 * type and an optional period into a Bundle. The companion factories are the only way to create
 * them. They return private data classes: actionId names the navigation-graph action, and the
 * arguments getter builds a fresh Bundle on every read. The getter picks Parcelable or
 * Serializable storage by checking the argument classes at runtime.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

/**
 * Serves only as a namespace for the companion factories; the private constructor keeps it from
 * being instantiated.
 */
class SuggestImprovementsFragmentDirections private constructor() {
  companion object {
    /**
     * The period defaults to null, so callers may omit it, but the rating type must always be
     * given.
     */
    public fun actionSuggestImprovementsToSuggestSent(type: RatingType, period: Period? =
        null): NavDirections = ActionSuggestImprovementsToSuggestSent(type, period)

    /**
     * The type defaults to RatingType.AppRating, so a call with no arguments yields the app-rating
     * case with no period.
     */
    public fun actionRateAppToThankForRating(type: RatingType = RatingType.AppRating, period:
        Period? = null): NavDirections = ActionRateAppToThankForRating(type, period)
  }

  private data class ActionSuggestImprovementsToSuggestSent(
    val type: RatingType,
    val period: Period? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_suggest_improvements_to_suggest_sent

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a class implementing both interfaces is stored as
        // Parcelable; the keys "type" and "period" are the names the destination has to read back.
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          // Reached only when RatingType is neither Parcelable nor Serializable; it then fails on
          // every read of arguments, not when the action is created.
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null period is still written under its key as a null value, so the "period" key is
        // present in both cases.
        if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
          result.putParcelable("period", this.period as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
          result.putSerializable("period", this.period as Serializable?)
        }
        return result
      }
  }

  private data class ActionRateAppToThankForRating(
    val type: RatingType = RatingType.AppRating,
    val period: Period? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_rate_app_to_thank_for_rating

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        }
        if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
          result.putParcelable("period", this.period as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
          result.putSerializable("period", this.period as Serializable?)
        }
        return result
      }
  }
}
