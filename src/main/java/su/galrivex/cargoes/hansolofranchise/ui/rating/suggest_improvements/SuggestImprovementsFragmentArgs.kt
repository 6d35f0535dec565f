/*
 * Holds the navigation arguments of the improvement-suggestion screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "type", "rating" and "period". Each
 * conversion chooses Parcelable or Serializable storage by testing the declared class with
 * isAssignableFrom, so the branch depends on the type and not on the value. type and rating are
 * required and must be non-null; period is optional and comes back as null when its key is absent.
 * The readers must use the same keys and types as the writers for a round trip to return equal
 * arguments.
 */
package su.galrivex.cargoes.hansolofranchise.ui.rating.suggest_improvements

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import org.joda.time.Period

import su.galrivex.cargoes.hansolofranchise.core.entities.rating.Rating
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType

/**
 * Implements NavArgs. The null default for period matches what both readers produce when the
 * "period" key is missing.
 */
data class SuggestImprovementsFragmentArgs(
    val type: RatingType,

    val rating: Rating,

    val period: Period? = null
) : NavArgs {
    /**
     * Throws UnsupportedOperationException when RatingType or Rating is neither Parcelable nor
     * Serializable. Values already put are lost with the discarded Bundle.
     */
    @Throws(UnsupportedOperationException::class)
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
            result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
            result.putSerializable("type", this.type as Serializable)
        } else {
            throw UnsupportedOperationException(RatingType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike type and rating, period has no throwing else branch: if Period matched neither
        // interface, the key would simply be left out and readers would yield null. The nullable
        // cast lets a null period be stored under the key.
        if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
            result.putParcelable("period", this.period as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
            result.putSerializable("period", this.period as Serializable?)
        }
        // The key order in the Bundle does not matter, because readers look each argument up by
        // name.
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

    /**
     * Uses the same type checks and exceptions as toBundle but writes into a new SavedStateHandle.
     * type and rating are non-null properties, so a value is stored for them whenever their branch
     * is reached.
     */
    @Throws(UnsupportedOperationException::class)
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
            result.set("type", this.type as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
            result.set("type", this.type as Serializable?)
        } else {
            throw UnsupportedOperationException(RatingType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
            result.set("period", this.period as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
            result.set("period", this.period as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(Rating::class.java)) {
            result.set("rating", this.rating as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Rating::class.java)) {
            result.set("rating", this.rating as Serializable?)
        } else {
            throw UnsupportedOperationException(Rating::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SuggestImprovementsFragmentArgs {
            // Setting this class loader before any get lets the Bundle unmarshal Parcelable values
            // of the app's own classes.
            bundle.classLoader = SuggestImprovementsFragmentArgs::class.java.classLoader
            val __type : RatingType?
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
                    // bundle.get returns an untyped value. A value of another class under the key
                    // makes this cast throw ClassCastException, and a stored null is rejected
                    // because the property is non-null.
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
            // period is the only optional argument: a missing key gives null, and a key holding
            // null is accepted as null.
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
            val __rating : Rating?
            if (bundle.containsKey("rating")) {
                if (Parcelable::class.java.isAssignableFrom(Rating::class.java) ||
                        Serializable::class.java.isAssignableFrom(Rating::class.java)) {
                    __rating = bundle.get("rating") as Rating?
                    if (__rating == null) {
                        throw IllegalArgumentException("Argument \"rating\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(Rating::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes type, rating, period in that order, which differs from the
            // order the keys are read.
            return SuggestImprovementsFragmentArgs(__type, __rating, __period)
        }

        /**
         * Mirrors fromBundle for a SavedStateHandle. contains tests only for the key, so a key
         * stored with a null value still reaches the null checks below.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SuggestImprovementsFragmentArgs {
            val __type : RatingType?
            if (savedStateHandle.contains("type")) {
                if (Parcelable::class.java.isAssignableFrom(RatingType::class.java) ||
                        Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
                    // The typed get casts the stored value to RatingType, so a value of another
                    // class fails here.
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
                    // A null stored under "period" passes through unchanged, which matches the
                    // optional argument.
                    __period = savedStateHandle.get<Period?>("period")
                } else {
                    throw UnsupportedOperationException(Period::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __period = null
            }
            val __rating : Rating?
            if (savedStateHandle.contains("rating")) {
                if (Parcelable::class.java.isAssignableFrom(Rating::class.java) ||
                        Serializable::class.java.isAssignableFrom(Rating::class.java)) {
                    __rating = savedStateHandle.get<Rating?>("rating")
                    if (__rating == null) {
                        throw IllegalArgumentException("Argument \"rating\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw UnsupportedOperationException(Rating::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed positionally in declaration order, so swapping rating and
            // period here would not compile.
            return SuggestImprovementsFragmentArgs(__type, __rating, __period)
        }
    }
}
