/*
 * Carries the nullable cargoSubscriptionId navigation argument and converts it to and from a
 * Bundle or a SavedStateHandle under one key. Both readers require the key to be present, throwing
 * IllegalArgumentException otherwise, but accept a stored null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CargoSubscriptionCreatingFragmentArgs(
  val cargoSubscriptionId: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // putString also records a null id, so the key still exists and fromBundle reads it back as
    // null instead of throwing.
    result.putString("cargoSubscriptionId", this.cargoSubscriptionId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["cargoSubscriptionId"] = this.cargoSubscriptionId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CargoSubscriptionCreatingFragmentArgs {
      bundle.classLoader = CargoSubscriptionCreatingFragmentArgs::class.java.classLoader
      val __cargoSubscriptionId : String?
      if (bundle.containsKey("cargoSubscriptionId")) {
        __cargoSubscriptionId = bundle.getString("cargoSubscriptionId")
      } else {
        throw IllegalArgumentException("Required argument \"cargoSubscriptionId\" is missing and does not have an android:defaultValue")
      }
      return CargoSubscriptionCreatingFragmentArgs(__cargoSubscriptionId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CargoSubscriptionCreatingFragmentArgs {
      val __cargoSubscriptionId : String?
      if (savedStateHandle.contains("cargoSubscriptionId")) {
        // A key mapped to null yields a null id rather than an error; only a missing key fails.
        __cargoSubscriptionId = savedStateHandle["cargoSubscriptionId"]
      } else {
        throw IllegalArgumentException("Required argument \"cargoSubscriptionId\" is missing and does not have an android:defaultValue")
      }
      return CargoSubscriptionCreatingFragmentArgs(__cargoSubscriptionId)
    }
  }
}
