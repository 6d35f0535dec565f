/*
 * Carries the six navigation arguments of the rating screen and converts them to and from a Bundle
 * or a SavedStateHandle. The three strings and the rating are required, while fromPrm and
 * isCompletedTrip fall back to false when their keys are absent. Both factories read the keys in
 * declaration order and throw IllegalArgumentException at the first missing required key or stored
 * null. Both writers put all six keys, so output from toBundle or toSavedStateHandle reads back
 * equal through the matching factory.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.rating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class RatingFragmentArgs(
  public val templateId: String,
  public val reviewObjectId: String,
  public val orderKeySt: String,
  public val rating: Int,
  public val fromPrm: Boolean = false,
  public val isCompletedTrip: Boolean = false,
) : NavArgs {
  /**
   * Every key is written, defaults included, so fromBundle never has to fall back to false for a
   * bundle built here.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("templateId", this.templateId)
    result.putString("reviewObjectId", this.reviewObjectId)
    result.putString("orderKeySt", this.orderKeySt)
    result.putInt("rating", this.rating)
    result.putBoolean("fromPrm", this.fromPrm)
    result.putBoolean("isCompletedTrip", this.isCompletedTrip)
    return result
  }

  /**
   * Uses exactly the same key strings as toBundle; renaming a key means changing all four methods
   * together.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("templateId", this.templateId)
    result.set("reviewObjectId", this.reviewObjectId)
    result.set("orderKeySt", this.orderKeySt)
    result.set("rating", this.rating)
    result.set("fromPrm", this.fromPrm)
    result.set("isCompletedTrip", this.isCompletedTrip)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RatingFragmentArgs {
      // The class loader is set before any read so that unparcelling the bundle's contents uses
      // this app's loader.
      bundle.classLoader = RatingFragmentArgs::class.java.classLoader
      val __templateId : String?
      if (bundle.containsKey("templateId")) {
        // Bundle.getString returns null both for an explicit null and for a value of another type,
        // so either case ends in the exception below.
        __templateId = bundle.getString("templateId")
        if (__templateId == null) {
          throw IllegalArgumentException("Argument \"templateId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
      }
      val __reviewObjectId : String?
      if (bundle.containsKey("reviewObjectId")) {
        __reviewObjectId = bundle.getString("reviewObjectId")
        if (__reviewObjectId == null) {
          throw IllegalArgumentException("Argument \"reviewObjectId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reviewObjectId\" is missing and does not have an android:defaultValue")
      }
      val __orderKeySt : String?
      if (bundle.containsKey("orderKeySt")) {
        __orderKeySt = bundle.getString("orderKeySt")
        if (__orderKeySt == null) {
          throw IllegalArgumentException("Argument \"orderKeySt\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderKeySt\" is missing and does not have an android:defaultValue")
      }
      val __rating : Int
      if (bundle.containsKey("rating")) {
        // Bundle.getInt cannot yield null; a value of another type comes back as 0 instead of
        // throwing, so a rating of 0 may mean a mismatched type.
        __rating = bundle.getInt("rating")
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      val __fromPrm : Boolean
      if (bundle.containsKey("fromPrm")) {
        __fromPrm = bundle.getBoolean("fromPrm")
      } else {
        // A missing optional flag becomes false, matching the constructor default, e.g. a bundle
        // holding only the four required keys yields fromPrm = false.
        __fromPrm = false
      }
      val __isCompletedTrip : Boolean
      if (bundle.containsKey("isCompletedTrip")) {
        __isCompletedTrip = bundle.getBoolean("isCompletedTrip")
      } else {
        __isCompletedTrip = false
      }
      return RatingFragmentArgs(__templateId, __reviewObjectId, __orderKeySt, __rating, __fromPrm,
          __isCompletedTrip)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RatingFragmentArgs {
      val __templateId : String?
      if (savedStateHandle.contains("templateId")) {
        __templateId = savedStateHandle["templateId"]
        if (__templateId == null) {
          throw IllegalArgumentException("Argument \"templateId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"templateId\" is missing and does not have an android:defaultValue")
      }
      val __reviewObjectId : String?
      if (savedStateHandle.contains("reviewObjectId")) {
        __reviewObjectId = savedStateHandle["reviewObjectId"]
        if (__reviewObjectId == null) {
          throw IllegalArgumentException("Argument \"reviewObjectId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reviewObjectId\" is missing and does not have an android:defaultValue")
      }
      val __orderKeySt : String?
      if (savedStateHandle.contains("orderKeySt")) {
        __orderKeySt = savedStateHandle["orderKeySt"]
        if (__orderKeySt == null) {
          throw IllegalArgumentException("Argument \"orderKeySt\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"orderKeySt\" is missing and does not have an android:defaultValue")
      }
      val __rating : Int?
      if (savedStateHandle.contains("rating")) {
        // The rating is read as Int? so an explicit null is caught here and reported, where the
        // Bundle path would have silently produced 0.
        __rating = savedStateHandle["rating"]
        if (__rating == null) {
          throw IllegalArgumentException("Argument \"rating\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
      }
      val __fromPrm : Boolean?
      if (savedStateHandle.contains("fromPrm")) {
        __fromPrm = savedStateHandle["fromPrm"]
        if (__fromPrm == null) {
          throw IllegalArgumentException("Argument \"fromPrm\" of type boolean does not support null values")
        }
      } else {
        // Only an absent key falls back to false; a present key holding null throws above rather
        // than defaulting.
        __fromPrm = false
      }
      val __isCompletedTrip : Boolean?
      if (savedStateHandle.contains("isCompletedTrip")) {
        __isCompletedTrip = savedStateHandle["isCompletedTrip"]
        if (__isCompletedTrip == null) {
          throw IllegalArgumentException("Argument \"isCompletedTrip\" of type boolean does not support null values")
        }
      } else {
        __isCompletedTrip = false
      }
      // Values are passed by position, so the order must follow the constructor's parameter order;
      // swapping two String parameters would compile but mix up the IDs.
      return RatingFragmentArgs(__templateId, __reviewObjectId, __orderKeySt, __rating, __fromPrm,
          __isCompletedTrip)
    }
  }
}
