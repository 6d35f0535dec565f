/*
 * Holds the three dialog arguments and converts them to and from a Bundle or a SavedStateHandle
 * under the keys "id", "requestNumber" and "requestType". The two to-methods write every field.
 * The two from-methods check that each key exists and holds a non-null value, and throw
 * IllegalArgumentException otherwise. requestType is stored as Parcelable or as Serializable,
 * depending on which interface RequestType implements, and a reflection check decides this on
 * every call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.dialogs

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType

/**
 * As a data class, its equals, hashCode and copy cover all three fields. None of them has a
 * default, so callers must supply each one.
 */
data class TransportationCompletedWithUploadingDocumentsDialogFragmentArgs(
  val id: String,
  val requestNumber: String,
  val requestType: RequestType
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("id", this.id)
    result.putString("requestNumber", this.requestNumber)
    // A Java enum is Serializable, so an enum RequestType that is not Parcelable is stored through
    // putSerializable in the next branch.
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.putParcelable("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.putSerializable("requestType", this.requestType as Serializable)
    } else {
      // Reached only when RequestType implements neither interface, in which case every call fails
      // whatever the value is.
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("id", this.id)
    result.set("requestNumber", this.requestNumber)
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      // SavedStateHandle.set accepts only types that a Bundle can hold, which is why the value is
      // first cast to Parcelable or Serializable.
      result.set("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.set("requestType", this.requestType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TransportationCompletedWithUploadingDocumentsDialogFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal Parcelable values whose classes the
      // default loader might not find.
      bundle.classLoader =
          TransportationCompletedWithUploadingDocumentsDialogFragmentArgs::class.java.classLoader
      val __id : String?
      if (bundle.containsKey("id")) {
        // getString returns null both for a stored null and for a non-String value under this key,
        // and both cases end in the exception below.
        __id = bundle.getString("id")
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __requestNumber : String?
      if (bundle.containsKey("requestNumber")) {
        __requestNumber = bundle.getString("requestNumber")
        if (__requestNumber == null) {
          throw IllegalArgumentException("Argument \"requestNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
      }
      val __requestType : RequestType?
      if (bundle.containsKey("requestType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          // The cast is to a nullable type, so a stored null passes through to the check below,
          // while a value of another type throws ClassCastException.
          __requestType = bundle.get("requestType") as RequestType?
        } else {
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestType == null) {
          throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
      }
      // All three locals are smart-cast to non-null here, because each branch above either assigns
      // a non-null value or throws.
      return TransportationCompletedWithUploadingDocumentsDialogFragmentArgs(__id, __requestNumber,
          __requestType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TransportationCompletedWithUploadingDocumentsDialogFragmentArgs {
      // These are the same presence-then-null checks as in fromBundle, so a handle built by
      // toSavedStateHandle passes them.
      val __id : String?
      if (savedStateHandle.contains("id")) {
        __id = savedStateHandle["id"]
        if (__id == null) {
          throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __requestNumber : String?
      if (savedStateHandle.contains("requestNumber")) {
        __requestNumber = savedStateHandle["requestNumber"]
        if (__requestNumber == null) {
          throw IllegalArgumentException("Argument \"requestNumber\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestNumber\" is missing and does not have an android:defaultValue")
      }
      val __requestType : RequestType?
      if (savedStateHandle.contains("requestType")) {
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          __requestType = savedStateHandle["requestType"]
        } else {
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__requestType == null) {
          throw IllegalArgumentException("Argument \"requestType\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestType\" is missing and does not have an android:defaultValue")
      }
      return TransportationCompletedWithUploadingDocumentsDialogFragmentArgs(__id, __requestNumber,
          __requestType)
    }
  }
}
