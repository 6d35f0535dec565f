/*
 * Carries the share dialog's single navigation argument, a non-null DataToShare stored under the
 * key "data". It converts to and from a Bundle and a SavedStateHandle. Each direction checks at
 * runtime whether DataToShare is Parcelable or Serializable and uses the matching storage path. It
 * throws UnsupportedOperationException if the type is neither. The readers also throw
 * IllegalArgumentException when the key is absent or holds null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.dialog

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.ui.map.data.DataToShare

data class SharePointOfSaleDialogArgs(
  val `data`: DataToShare
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(DataToShare::class.java)) {
      result.putParcelable("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DataToShare::class.java)) {
      result.putSerializable("data", this.`data` as Serializable)
    } else {
      // Reachable only if DataToShare implements neither interface; the check runs at runtime on
      // every call.
      throw UnsupportedOperationException(DataToShare::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same type check and key as toBundle, but writes into a fresh SavedStateHandle
   * instead.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(DataToShare::class.java)) {
      result.set("data", this.`data` as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(DataToShare::class.java)) {
      result.set("data", this.`data` as Serializable)
    } else {
      throw UnsupportedOperationException(DataToShare::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    /**
     * JvmStatic lets Java callers call SharePointOfSaleDialogArgs.fromBundle directly instead of
     * going through Companion.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): SharePointOfSaleDialogArgs {
      // Sets the class loader before reading, so that unparceling the stored value can find
      // DataToShare's class.
      bundle.classLoader = SharePointOfSaleDialogArgs::class.java.classLoader
      val `data` : DataToShare?
      if (bundle.containsKey("data")) {
        if (Parcelable::class.java.isAssignableFrom(DataToShare::class.java) ||
            Serializable::class.java.isAssignableFrom(DataToShare::class.java)) {
          // bundle.get returns an untyped value, so this cast throws ClassCastException if another
          // type is stored under the key.
          `data` = bundle.get("data") as DataToShare?
          if (`data` == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
          }
        } else {
          throw UnsupportedOperationException(DataToShare::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      // Reached only with a non-null value, since every other branch throws.
      return SharePointOfSaleDialogArgs(`data`)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SharePointOfSaleDialogArgs {
      val `data` : DataToShare?
      if (savedStateHandle.contains("data")) {
        if (Parcelable::class.java.isAssignableFrom(DataToShare::class.java) ||
            Serializable::class.java.isAssignableFrom(DataToShare::class.java)) {
          `data` = savedStateHandle["data"]
          if (`data` == null) {
            throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value")
          }
        } else {
          throw UnsupportedOperationException(DataToShare::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
      }
      return SharePointOfSaleDialogArgs(`data`)
    }
  }
}
