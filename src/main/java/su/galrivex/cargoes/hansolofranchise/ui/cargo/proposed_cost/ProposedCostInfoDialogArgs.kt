/*
 * Carries the three values a proposed-cost info dialog is opened with, and moves them in and out
 * of a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write under the keys
 * "proposalCost", "routeLength" and "currentVatRate", and fromBundle and fromSavedStateHandle read
 * the same keys back, so renaming a key on one side makes the other side throw. Object values are
 * stored as Parcelable or Serializable, chosen by a runtime check on the declared class, and a
 * class that is neither makes each method throw UnsupportedOperationException. The readers require
 * all three keys, though only currentVatRate may map to null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.proposed_cost

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.ProposalCost
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate

/**
 * Being a data class, its equality and copy cover all three arguments; routeLength is a primitive
 * float and can never be null, while currentVatRate may be.
 */
data class ProposedCostInfoDialogArgs(
  val proposalCost: ProposalCost,
  val routeLength: Float,
  val currentVatRate: VatRate?
) : NavArgs {
  /**
   * Builds a new Bundle on each call. The Parcelable check runs before the Serializable one, so a
   * class implementing both is stored as Parcelable. A null currentVatRate is still written under
   * its key, which keeps fromBundle from treating it as missing.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java)) {
      result.putParcelable("proposalCost", this.proposalCost as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
      result.putSerializable("proposalCost", this.proposalCost as Serializable)
    } else {
      throw
          UnsupportedOperationException(ProposalCost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putFloat stores the primitive value, so for example 12.5f reads back through getFloat as
    // exactly 12.5f.
    result.putFloat("routeLength", this.routeLength)
    if (Parcelable::class.java.isAssignableFrom(VatRate::class.java)) {
      result.putParcelable("currentVatRate", this.currentVatRate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(VatRate::class.java)) {
      result.putSerializable("currentVatRate", this.currentVatRate as Serializable?)
    } else {
      throw UnsupportedOperationException(VatRate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same key and type rules as toBundle, for cases where the arguments travel in a
   * SavedStateHandle instead; routeLength is boxed to Float here.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java)) {
      result.set("proposalCost", this.proposalCost as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
      result.set("proposalCost", this.proposalCost as Serializable)
    } else {
      throw
          UnsupportedOperationException(ProposalCost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("routeLength", this.routeLength)
    if (Parcelable::class.java.isAssignableFrom(VatRate::class.java)) {
      result.set("currentVatRate", this.currentVatRate as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(VatRate::class.java)) {
      result.set("currentVatRate", this.currentVatRate as Serializable?)
    } else {
      throw UnsupportedOperationException(VatRate::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProposedCostInfoDialogArgs {
      // Sets the class loader before any read so that the app's own Parcelable classes can be
      // unmarshalled; without it, reading proposalCost or currentVatRate may fail to find their
      // classes.
      bundle.classLoader = ProposedCostInfoDialogArgs::class.java.classLoader
      val __proposalCost : ProposalCost?
      if (bundle.containsKey("proposalCost")) {
        if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java) ||
            Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
          // bundle.get returns the raw stored object and the cast checks it at runtime, so a value
          // of another type under this key throws ClassCastException.
          __proposalCost = bundle.get("proposalCost") as ProposalCost?
        } else {
          throw UnsupportedOperationException(ProposalCost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected here because proposalCost is
        // non-nullable.
        if (__proposalCost == null) {
          throw IllegalArgumentException("Argument \"proposalCost\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proposalCost\" is missing and does not have an android:defaultValue")
      }
      val __routeLength : Float
      if (bundle.containsKey("routeLength")) {
        // Reached only when the key exists, since getFloat would otherwise return 0.0 without any
        // error.
        __routeLength = bundle.getFloat("routeLength")
      } else {
        throw IllegalArgumentException("Required argument \"routeLength\" is missing and does not have an android:defaultValue")
      }
      val __currentVatRate : VatRate?
      if (bundle.containsKey("currentVatRate")) {
        if (Parcelable::class.java.isAssignableFrom(VatRate::class.java) ||
            Serializable::class.java.isAssignableFrom(VatRate::class.java)) {
          __currentVatRate = bundle.get("currentVatRate") as VatRate?
        } else {
          throw UnsupportedOperationException(VatRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // Although currentVatRate is nullable, the key itself is mandatory: a bundle with
        // proposalCost and routeLength but no currentVatRate key throws here, while one whose key
        // maps to null yields a null rate.
        throw IllegalArgumentException("Required argument \"currentVatRate\" is missing and does not have an android:defaultValue")
      }
      return ProposedCostInfoDialogArgs(__proposalCost, __routeLength, __currentVatRate)
    }

    /**
     * Mirrors fromBundle with the same required keys and null rules, reading each value through a
     * typed get call on the handle.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProposedCostInfoDialogArgs {
      val __proposalCost : ProposalCost?
      if (savedStateHandle.contains("proposalCost")) {
        if (Parcelable::class.java.isAssignableFrom(ProposalCost::class.java) ||
            Serializable::class.java.isAssignableFrom(ProposalCost::class.java)) {
          __proposalCost = savedStateHandle.get<ProposalCost?>("proposalCost")
        } else {
          throw UnsupportedOperationException(ProposalCost::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__proposalCost == null) {
          throw IllegalArgumentException("Argument \"proposalCost\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"proposalCost\" is missing and does not have an android:defaultValue")
      }
      val __routeLength : Float?
      if (savedStateHandle.contains("routeLength")) {
        __routeLength = savedStateHandle.get<Float>("routeLength")
        // Unlike the Bundle path, a Float read here is boxed and comes back null when the key is
        // present but holds null, so that case is rejected explicitly.
        if (__routeLength == null) {
          throw IllegalArgumentException("Argument \"routeLength\" of type float does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routeLength\" is missing and does not have an android:defaultValue")
      }
      val __currentVatRate : VatRate?
      if (savedStateHandle.contains("currentVatRate")) {
        if (Parcelable::class.java.isAssignableFrom(VatRate::class.java) ||
            Serializable::class.java.isAssignableFrom(VatRate::class.java)) {
          __currentVatRate = savedStateHandle.get<VatRate?>("currentVatRate")
        } else {
          throw UnsupportedOperationException(VatRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"currentVatRate\" is missing and does not have an android:defaultValue")
      }
      return ProposedCostInfoDialogArgs(__proposalCost, __routeLength, __currentVatRate)
    }
  }
}
