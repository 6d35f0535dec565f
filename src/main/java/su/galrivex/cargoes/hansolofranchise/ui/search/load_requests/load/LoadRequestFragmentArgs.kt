/*
 * Carries the optional CargosFilters navigation argument for the load-request screen and converts
 * it to and from a Bundle or a SavedStateHandle under the key "filters". The write path checks at
 * runtime which interface CargosFilters implements, trying Parcelable before Serializable, and
 * stores the value that way. The read path accepts either form and casts the value back. A missing
 * key gives null filters, the same as the constructor default.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import kotlin.jvm.JvmStatic
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters

data class LoadRequestFragmentArgs(
  val filters: CargosFilters? = null
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // If CargosFilters implements neither interface, nothing is written. The bundle then lacks the
    // key, and fromBundle reads that as null filters.
    if (Parcelable::class.java.isAssignableFrom(CargosFilters::class.java)) {
      result.putParcelable("filters", this.filters as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CargosFilters::class.java)) {
      result.putSerializable("filters", this.filters as Serializable?)
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(CargosFilters::class.java)) {
      result.set("filters", this.filters as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(CargosFilters::class.java)) {
      result.set("filters", this.filters as Serializable?)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): LoadRequestFragmentArgs {
      // Sets this class's loader on the bundle so the filters object can be rebuilt from the app's
      // own classes.
      bundle.setClassLoader(LoadRequestFragmentArgs::class.java.classLoader)
      val __filters : CargosFilters?
      if (bundle.containsKey("filters")) {
        // Throws only when the key is present and CargosFilters implements neither interface.
        // Otherwise the stored value is cast back, and a stored null stays null.
        if (Parcelable::class.java.isAssignableFrom(CargosFilters::class.java) ||
            Serializable::class.java.isAssignableFrom(CargosFilters::class.java)) {
          __filters = bundle.get("filters") as CargosFilters?
        } else {
          throw UnsupportedOperationException(CargosFilters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __filters = null
      }
      return LoadRequestFragmentArgs(__filters)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LoadRequestFragmentArgs {
      val __filters : CargosFilters?
      if (savedStateHandle.contains("filters")) {
        if (Parcelable::class.java.isAssignableFrom(CargosFilters::class.java) ||
            Serializable::class.java.isAssignableFrom(CargosFilters::class.java)) {
          __filters = savedStateHandle.get<CargosFilters?>("filters")
        } else {
          throw UnsupportedOperationException(CargosFilters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __filters = null
      }
      return LoadRequestFragmentArgs(__filters)
    }
  }
}
