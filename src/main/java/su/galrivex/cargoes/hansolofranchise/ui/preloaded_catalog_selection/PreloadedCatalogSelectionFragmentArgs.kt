/*
 * Carries the four navigation arguments of a screen for picking a preloaded catalog value, and
 * converts them to and from a Bundle or a SavedStateHandle. The two companion factories read the
 * keys "catalog", "resultKey", "preloadedCatalogValues" and "selectedValueId". They throw
 * IllegalArgumentException when any key is absent or when a non-null argument holds null. toBundle
 * and toSavedStateHandle write the same four keys back, so either factory can read what its
 * matching writer produced. equals and hashCode are overridden so the array argument is compared
 * by content.
 */
package su.galrivex.cargoes.hansolofranchise.ui.preloaded_catalog_selection

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.catalog.PreloadedCatalogValue
import su.galrivex.cargoes.hansolofranchise.model.catalog.Catalog

/**
 * selectedValueId is the only argument that may be null, but its key must still be present in the
 * container.
 */
data class PreloadedCatalogSelectionFragmentArgs(
  val catalog: Catalog,
  val resultKey: String,
  val preloadedCatalogValues: Array<PreloadedCatalogValue>,
  val selectedValueId: String?,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PreloadedCatalogSelectionFragmentArgs {
      // The class loader is set so that the app's Parcelable classes for Catalog and the array
      // elements can be unmarshalled from the bundle.
      bundle.classLoader = PreloadedCatalogSelectionFragmentArgs::class.java
          .classLoader
      val __catalog : Catalog?
      if (bundle.containsKey("catalog")) {
        // This check runs at runtime on the Catalog class. If Catalog is neither Parcelable nor
        // Serializable, reading fails with UnsupportedOperationException before the null check is
        // reached.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) ||
            Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
          // A stored value of some other type fails this cast with ClassCastException rather than
          // IllegalArgumentException.
          __catalog = bundle.get("catalog") as Catalog?
        } else {
          throw UnsupportedOperationException(Catalog::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__catalog == null) {
          throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val __preloadedCatalogValues : Array<PreloadedCatalogValue>?
      if (bundle.containsKey("preloadedCatalogValues")) {
        // getParcelableArray yields an Array<Parcelable>, so each element is cast separately into
        // a new typed array. For example, a stored array of three values becomes a new array of
        // size three in the same order. An element of another Parcelable type throws
        // ClassCastException at its index.
        val __array = bundle.getParcelableArray("preloadedCatalogValues")
        if (__array != null) {
          val __inner = Array(__array.size) { __index ->
              val __element = __array[__index]
              __element as PreloadedCatalogValue}
          __preloadedCatalogValues = __inner
        } else {
          __preloadedCatalogValues =  null
        }
        // Only a null array is rejected here. An empty array of size zero passes and yields an
        // empty argument.
        if (__preloadedCatalogValues == null) {
          throw IllegalArgumentException("Argument \"preloadedCatalogValues\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preloadedCatalogValues\" is missing and does not have an android:defaultValue")
      }
      val __selectedValueId : String?
      if (bundle.containsKey("selectedValueId")) {
        // A stored null is accepted here, which matches the nullable property. Only a missing key
        // fails.
        __selectedValueId = bundle.getString("selectedValueId")
      } else {
        throw IllegalArgumentException("Required argument \"selectedValueId\" is missing and does not have an android:defaultValue")
      }
      return PreloadedCatalogSelectionFragmentArgs(__catalog, __resultKey,
          __preloadedCatalogValues, __selectedValueId)
    }

    /**
     * Applies the same rules as fromBundle, but reads through SavedStateHandle and sets no class
     * loader.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PreloadedCatalogSelectionFragmentArgs {
      val __catalog : Catalog?
      if (savedStateHandle.contains("catalog")) {
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java) ||
            Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
          __catalog = savedStateHandle.get("catalog") as Catalog?
        } else {
          throw UnsupportedOperationException(Catalog::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__catalog == null) {
          throw IllegalArgumentException("Argument \"catalog\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"catalog\" is missing and does not have an android:defaultValue")
      }
      val __resultKey : String?
      if (savedStateHandle.contains("resultKey")) {
        __resultKey = savedStateHandle["resultKey"]
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val __preloadedCatalogValues : Array<PreloadedCatalogValue>?
      if (savedStateHandle.contains("preloadedCatalogValues")) {
        // The type argument of get is not checked at runtime, so the element casts below are where
        // a wrong element type surfaces.
        val __array = savedStateHandle.get<Array<Parcelable>>("preloadedCatalogValues")
        if (__array != null) {
          val __inner = Array(__array.size) { __index ->
              val __element = __array[__index]
              __element as PreloadedCatalogValue}
          __preloadedCatalogValues = __inner
        } else {
          __preloadedCatalogValues =  null
        }
        if (__preloadedCatalogValues == null) {
          throw IllegalArgumentException("Argument \"preloadedCatalogValues\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preloadedCatalogValues\" is missing and does not have an android:defaultValue")
      }
      val __selectedValueId : String?
      if (savedStateHandle.contains("selectedValueId")) {
        __selectedValueId = savedStateHandle["selectedValueId"]
      } else {
        throw IllegalArgumentException("Required argument \"selectedValueId\" is missing and does not have an android:defaultValue")
      }
      return PreloadedCatalogSelectionFragmentArgs(__catalog, __resultKey,
          __preloadedCatalogValues, __selectedValueId)
    }
  }

  /**
   * Parcelable is checked first, so a Catalog class that is both Parcelable and Serializable is
   * stored with putParcelable.
   */
  fun toBundle(): Bundle {
    val __result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
      __result.putParcelable("catalog", this.catalog as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
      __result.putSerializable("catalog", this.catalog as Serializable)
    } else {
      throw UnsupportedOperationException(Catalog::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result.putString("resultKey", this.resultKey)
    // This is stored under the key that fromBundle reads with getParcelableArray.
    __result.putParcelableArray("preloadedCatalogValues", this.preloadedCatalogValues)
    // A null selectedValueId is still written, so the key exists and fromBundle accepts it as
    // null.
    __result.putString("selectedValueId", this.selectedValueId)
    return __result
  }

  /**
   * Uses the same branch order as toBundle, so Parcelable takes precedence over Serializable here
   * too.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val __result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
      __result["catalog"] = this.catalog as Parcelable
    } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
      __result["catalog"] = this.catalog as Serializable
    } else {
      throw UnsupportedOperationException(Catalog::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    __result["resultKey"] = this.resultKey
    __result["preloadedCatalogValues"] = this.preloadedCatalogValues
    // A null value is written so that contains("selectedValueId") holds for fromSavedStateHandle.
    __result["selectedValueId"] = this.selectedValueId
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Equality requires the exact same runtime class, not just a compatible type.
    if (other == null || this::class != other::class) return false

    other as PreloadedCatalogSelectionFragmentArgs

    if (catalog != other.catalog) return false
    if (resultKey != other.resultKey) return false
    // Arrays are compared by content
    if (!preloadedCatalogValues.contentEquals(other.preloadedCatalogValues)) return false
    if (selectedValueId != other.selectedValueId) return false

    return true
  }

  override fun hashCode(): Int {
    var result = catalog.hashCode()
    // Uses the usual 31 multiplier chain. For example, with hashes catalog 1, resultKey 2, array
    // content 3 and a null selectedValueId: (1*31+2)=33, then 33*31+3=1026, then 1026*31+0=31806.
    result = 31 * result + resultKey.hashCode()
    // contentHashCode agrees with the content check in equals. Equal objects hold arrays with
    // equal content, so they get the same hash.
    result = 31 * result + preloadedCatalogValues.contentHashCode()
    // A null id contributes 0, which is consistent with equals treating two nulls as equal.
    result = 31 * result + (selectedValueId?.hashCode() ?: 0)
    return result
  }
}
