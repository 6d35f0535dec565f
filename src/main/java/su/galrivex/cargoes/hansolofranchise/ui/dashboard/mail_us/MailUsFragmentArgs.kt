/*
 * Carries the optional tripId navigation argument for the mail-us screen. It converts that
 * argument to and from a Bundle or a SavedStateHandle, always under the same "tripId" key.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.mail_us

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MailUsFragmentArgs(
  val tripId: kotlin.String? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("tripId", this.tripId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["tripId"] = this.tripId
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MailUsFragmentArgs {
      bundle.classLoader = MailUsFragmentArgs::class.java.classLoader
      val __tripId : kotlin.String?
      if (bundle.containsKey("tripId")) {
        __tripId = bundle.getString("tripId")
      } else {
        __tripId = null
      }
      return MailUsFragmentArgs(__tripId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MailUsFragmentArgs {
      val __tripId : kotlin.String?
      if (savedStateHandle.contains("tripId")) {
        __tripId = savedStateHandle["tripId"]
      } else {
        __tripId = null
      }
      return MailUsFragmentArgs(__tripId)
    }
  }
}
