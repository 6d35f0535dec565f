/*
 * Holds the two arguments of the select bottom sheet and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "resultKey" and "selectBottomSheetData". Both read paths throw
 * IllegalArgumentException on a missing key or a null value, so both arguments are required.
 * SelectBottomSheetData implements Parcelable, so every type check takes the Parcelable branch.
 * The Serializable and exception branches would apply only if that class implemented Serializable,
 * or neither interface.
 */
package su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

data class SelectBottomSheetFragmentArgs(
  val resultKey: String,
  val selectBottomSheetData: SelectBottomSheetData
) : NavArgs {
  /**
   * The cast warning is silenced because the type checks decide at runtime which interface the
   * data is stored as.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("resultKey", this.resultKey)
    // Always true for SelectBottomSheetData, so the data is stored through its own writeToParcel.
    if (Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
      result.putParcelable("selectBottomSheetData", this.selectBottomSheetData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
      result.putSerializable("selectBottomSheetData", this.selectBottomSheetData as Serializable)
    } else {
      throw UnsupportedOperationException(SelectBottomSheetData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle can read the result back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("resultKey", this.resultKey)
    if (Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
      result.set("selectBottomSheetData", this.selectBottomSheetData as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
      result.set("selectBottomSheetData", this.selectBottomSheetData as Serializable)
    } else {
      throw UnsupportedOperationException(SelectBottomSheetData::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SelectBottomSheetFragmentArgs {
      // Sets the class loader so that reading the parcelable value can find the app's
      // SelectBottomSheetData and item classes.
      bundle.setClassLoader(SelectBottomSheetFragmentArgs::class.java.classLoader)
      val __resultKey : String?
      if (bundle.containsKey("resultKey")) {
        // A key that is present but holds null is reported separately from a missing key.
        __resultKey = bundle.getString("resultKey")
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val __selectBottomSheetData : SelectBottomSheetData?
      if (bundle.containsKey("selectBottomSheetData")) {
        if (Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
          // The stored value is cast back unchecked, so a value of another type under this key
          // fails with ClassCastException.
          __selectBottomSheetData = bundle.get("selectBottomSheetData") as SelectBottomSheetData?
        } else {
          throw UnsupportedOperationException(SelectBottomSheetData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectBottomSheetData == null) {
          throw IllegalArgumentException("Argument \"selectBottomSheetData\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectBottomSheetData\" is missing and does not have an android:defaultValue")
      }
      // Both values have passed the null checks above, so they are smart-cast to non-null types.
      return SelectBottomSheetFragmentArgs(__resultKey, __selectBottomSheetData)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SelectBottomSheetFragmentArgs {
      val __resultKey : String?
      if (savedStateHandle.contains("resultKey")) {
        // The generic get infers String from the declared type, and a value of another type fails
        // only when it is used as a String.
        __resultKey = savedStateHandle["resultKey"]
        if (__resultKey == null) {
          throw IllegalArgumentException("Argument \"resultKey\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"resultKey\" is missing and does not have an android:defaultValue")
      }
      val __selectBottomSheetData : SelectBottomSheetData?
      if (savedStateHandle.contains("selectBottomSheetData")) {
        if (Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java) ||
            Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
          // Reads back whatever toSavedStateHandle stored, which is the Parcelable instance
          // itself.
          __selectBottomSheetData = savedStateHandle["selectBottomSheetData"]
        } else {
          throw UnsupportedOperationException(SelectBottomSheetData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__selectBottomSheetData == null) {
          throw IllegalArgumentException("Argument \"selectBottomSheetData\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selectBottomSheetData\" is missing and does not have an android:defaultValue")
      }
      // Produces args equal to the ones toSavedStateHandle was called on, since both keys
      // round-trip unchanged.
      return SelectBottomSheetFragmentArgs(__resultKey, __selectBottomSheetData)
    }
  }
}
