/*
 * Carries the two navigation arguments of the cargoes-by-subscription screen, a notification id
 * and whether that notification was already read, and converts them to and from a Bundle or a
 * SavedStateHandle. Both directions use the keys "notificationId" and "wasRead". The companion's
 * readers throw IllegalArgumentException when a key is absent or its value is null. An instance
 * written by toBundle or toSavedStateHandle therefore reads back as an equal instance.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details.cargoes_by_subscription

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CargoesBySubscriptionFragmentArgs(
  val notificationId: String,
  val wasRead: Boolean,
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("notificationId", this.notificationId)
    result.putBoolean("wasRead", this.wasRead)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("notificationId", this.notificationId)
    result.set("wasRead", this.wasRead)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CargoesBySubscriptionFragmentArgs {
      // The class loader is set on the Bundle before any value is read, so values are unparcelled
      // with this class's loader.
      bundle.classLoader = CargoesBySubscriptionFragmentArgs::class.java.classLoader
      val __notificationId : String?
      if (bundle.containsKey("notificationId")) {
        __notificationId = bundle.getString("notificationId")
        if (__notificationId == null) {
          throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
      }
      val __wasRead : Boolean
      if (bundle.containsKey("wasRead")) {
        // getBoolean cannot return null, so the containsKey test is the only check for this
        // argument.
        __wasRead = bundle.getBoolean("wasRead")
      } else {
        throw IllegalArgumentException("Required argument \"wasRead\" is missing and does not have an android:defaultValue")
      }
      return CargoesBySubscriptionFragmentArgs(__notificationId, __wasRead)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        CargoesBySubscriptionFragmentArgs {
      val __notificationId : String?
      if (savedStateHandle.contains("notificationId")) {
        __notificationId = savedStateHandle["notificationId"]
        if (__notificationId == null) {
          throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
      }
      val __wasRead : Boolean?
      if (savedStateHandle.contains("wasRead")) {
        // SavedStateHandle holds the flag as a boxed Boolean, so null is possible here and is
        // rejected before it reaches the non-null constructor parameter.
        __wasRead = savedStateHandle["wasRead"]
        if (__wasRead == null) {
          throw IllegalArgumentException("Argument \"wasRead\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"wasRead\" is missing and does not have an android:defaultValue")
      }
      return CargoesBySubscriptionFragmentArgs(__notificationId, __wasRead)
    }
  }
}
