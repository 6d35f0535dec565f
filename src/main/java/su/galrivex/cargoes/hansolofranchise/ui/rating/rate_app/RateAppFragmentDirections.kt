/*
 * Offers one navigation action from the rate-app screen to the suggest-improvements screen,
 * carrying the rating type, the rating and an optional period. Outside this class, the factory
 * function is the only way to build it, since both the outer constructor and the action class are
 * private. The action supplies its destination id and packs its values into a Bundle under "type",
 * "rating" and "period", using the same Parcelable-then-Serializable checks as
 * RateAppFragmentArgs.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.rate_app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

class RateAppFragmentDirections private constructor() {
  private data class ActionRateAppToSuggestImprovements(
    val type: RatingType,
    val rating: Rating,
    val period: Period? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_rate_app_to_suggest_improvements

    /**
     * Built anew on each read, so changes to a returned Bundle do not affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(RatingType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // As in the args class, a Period that implements neither interface is left out rather than
        // rejected, while "type" and "rating" throw.
        if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
          result.putParcelable("period", this.period as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
          result.putSerializable("period", this.period as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(Rating::class.java)) {
          result.putParcelable("rating", this.rating as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Rating::class.java)) {
          result.putSerializable("rating", this.rating as Serializable)
        } else {
          throw UnsupportedOperationException(Rating::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionRateAppToSuggestImprovements(
      type: RatingType,
      rating: Rating,
      period: Period? = null
    ): NavDirections = ActionRateAppToSuggestImprovements(type, rating, period)
  }
}
