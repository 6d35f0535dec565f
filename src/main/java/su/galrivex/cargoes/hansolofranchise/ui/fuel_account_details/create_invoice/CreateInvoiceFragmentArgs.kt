/*
 * Holds the contract id and the optional notification id for the create-invoice screen, and
 * converts them to and from a Bundle or a SavedStateHandle under the keys "contractId" and
 * "notificationId". Reading back requires both keys to be present and throws
 * IllegalArgumentException when a key is absent or when contractId is null. Writing always stores
 * both keys, even when notificationId is null, so a round trip restores the same values.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreateInvoiceFragmentArgs(
  val contractId: String,
  val notificationId: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("contractId", this.contractId)
    result.putString("notificationId", this.notificationId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("contractId", this.contractId)
    result.set("notificationId", this.notificationId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): CreateInvoiceFragmentArgs {
      // Sets this class's class loader on the bundle before any value is read, so stored values
      // are unparcelled with the app's class loader.
      bundle.setClassLoader(CreateInvoiceFragmentArgs::class.java.classLoader)
      val __contractId : String?
      if (bundle.containsKey("contractId")) {
        __contractId = bundle.getString("contractId")
        // containsKey alone is not enough, because the key can be stored with a null value, and
        // the non-null contractId field cannot hold null.
        if (__contractId == null) {
          throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
      }
      val __notificationId : String?
      if (bundle.containsKey("notificationId")) {
        __notificationId = bundle.getString("notificationId")
      } else {
        throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
      }
      return CreateInvoiceFragmentArgs(__contractId, __notificationId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CreateInvoiceFragmentArgs {
      val __contractId : String?
      if (savedStateHandle.contains("contractId")) {
        __contractId = savedStateHandle["contractId"]
        if (__contractId == null) {
          throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
      }
      val __notificationId : String?
      if (savedStateHandle.contains("notificationId")) {
        __notificationId = savedStateHandle["notificationId"]
      } else {
        throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
      }
      return CreateInvoiceFragmentArgs(__contractId, __notificationId)
    }
  }
}
