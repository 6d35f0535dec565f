/*
 * Carries the arguments of the request details tabs screen, three required ones plus an optional
 * archived flag, and converts them to and from a Bundle or a SavedStateHandle. toBundle and
 * toSavedStateHandle write the same four keys that fromBundle and fromSavedStateHandle read back,
 * so the key strings must match across all four methods. Both readers throw
 * IllegalArgumentException when requestId, requestNumber or requestType is missing or null, and
 * use false when isArchived is absent. RequestType has to be Parcelable or Serializable, or every
 * conversion throws UnsupportedOperationException.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType

/**
 * isArchived defaults to false here and in both readers, so callers and stored state may leave it
 * out.
 */
data class RequestDetailsTabsFragmentArgs(
  val requestId: String,
  val requestNumber: String,
  val requestType: RequestType,
  val isArchived: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("requestId", this.requestId)
    result.putString("requestNumber", this.requestNumber)
    // The check is made on the RequestType class, not on the value. Parcelable is tried first, so
    // a type that implements both is written as Parcelable. Java enums are Serializable, so an
    // enum RequestType would take the second branch.
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.putParcelable("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.putSerializable("requestType", this.requestType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putBoolean("isArchived", this.isArchived)
    return result
  }

  /**
   * Writes the same keys with the same type checks as toBundle, so fromSavedStateHandle can
   * rebuild an equal object.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("requestId", this.requestId)
    result.set("requestNumber", this.requestNumber)
    if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.set("requestType", this.requestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
      result.set("requestType", this.requestType as Serializable)
    } else {
      throw UnsupportedOperationException(RequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("isArchived", this.isArchived)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RequestDetailsTabsFragmentArgs {
      // The bundle uses this class's class loader, so a Parcelable RequestType in it can be
      // unmarshalled with the app's classes.
      bundle.classLoader = RequestDetailsTabsFragmentArgs::class.java.classLoader
      // Each required key is checked in two steps. A missing key and a key stored with null raise
      // different IllegalArgumentException messages.
      val __requestId : String?
      if (bundle.containsKey("requestId")) {
        __requestId = bundle.getString("requestId")
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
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
          // bundle.get returns an untyped object. The cast is to the nullable type, so a stored
          // null reaches the null check below instead of failing the cast.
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
      val __isArchived : Boolean
      // The containsKey check makes an absent key give false, the same as the constructor default.
      if (bundle.containsKey("isArchived")) {
        __isArchived = bundle.getBoolean("isArchived")
      } else {
        __isArchived = false
      }
      return RequestDetailsTabsFragmentArgs(__requestId, __requestNumber, __requestType,
          __isArchived)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RequestDetailsTabsFragmentArgs {
      val __requestId : String?
      if (savedStateHandle.contains("requestId")) {
        // The indexed get takes its type from the declared variable, so a value of another type
        // stored under this key is not rejected here.
        __requestId = savedStateHandle["requestId"]
        if (__requestId == null) {
          throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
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
      // Unlike fromBundle, this reader rejects a stored null, because a SavedStateHandle can hold
      // a null Boolean while Bundle.getBoolean never returns one.
      val __isArchived : Boolean?
      if (savedStateHandle.contains("isArchived")) {
        __isArchived = savedStateHandle["isArchived"]
        if (__isArchived == null) {
          throw IllegalArgumentException("Argument \"isArchived\" of type boolean does not support null values")
        }
      } else {
        __isArchived = false
      }
      return RequestDetailsTabsFragmentArgs(__requestId, __requestNumber, __requestType,
          __isArchived)
    }
  }
}
