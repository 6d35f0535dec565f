/*
 * Carries one string argument, id, into a screen, either as a Bundle or as a SavedStateHandle, and
 * always under the key "id". toBundle pairs with fromBundle, and toSavedStateHandle pairs with
 * fromSavedStateHandle, as round trips. On read, a missing key falls back to
 * "sitesSelectionScreenData", the same default the constructor uses. A key that is present but
 * holds null throws IllegalArgumentException instead.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sites.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SitesSelectionFragmentArgs(
  val id: String = "sitesSelectionScreenData"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SitesSelectionFragmentArgs {
      bundle.classLoader = SitesSelectionFragmentArgs::class.java.classLoader
      val __id : String
      if (bundle.containsKey("id")) {
        __id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
      } else {
        __id = "sitesSelectionScreenData"
      }
      return SitesSelectionFragmentArgs(__id)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SitesSelectionFragmentArgs
        {
      // Declared nullable because the handle's getter returns a nullable value; after the null
      // check below, the compiler smart-casts it to String for the constructor.
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        __id = "sitesSelectionScreenData"
      }
      return SitesSelectionFragmentArgs(__id)
    }
  }
}
