/*
 * Carries the two navigation arguments of the notification details screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "notificationId" and "wasRead". Both readers
 * require both keys and throw IllegalArgumentException when either is missing or notificationId is
 * null. The writers use the same keys, so a round trip through toBundle and fromBundle, or
 * toSavedStateHandle and fromSavedStateHandle, yields equal args.
 */
package su.galrivex.cargoes.hansolofranchise.ui.notification_details

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class NotificationDetailsFragmentArgs(
    val notificationId: String,
    val wasRead: Boolean,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Key names must match those read in fromBundle; for example, args("42", true) written
        // here reads back as an equal instance.
        result.putString("notificationId", this.notificationId)
        result.putBoolean("wasRead", this.wasRead)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["notificationId"] = this.notificationId
        result["wasRead"] = this.wasRead
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read from it.
            bundle.classLoader = NotificationDetailsFragmentArgs::class.java.classLoader
            val __notificationId : String?
            if (bundle.containsKey("notificationId")) {
                // Checked separately from containsKey because a key can be present with a null
                // value, which this non-null field rejects.
                __notificationId = bundle.getString("notificationId")
                if (__notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            val __wasRead : Boolean
            if (bundle.containsKey("wasRead")) {
                // getBoolean cannot report null, so the containsKey check is the only guard; a
                // present key holding a non-boolean value reads as false here.
                __wasRead = bundle.getBoolean("wasRead")
            } else {
                throw IllegalArgumentException("Required argument \"wasRead\" is missing and does not have an android:defaultValue")
            }
            return NotificationDetailsFragmentArgs(__notificationId, __wasRead)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                NotificationDetailsFragmentArgs {
            val __notificationId : String?
            if (savedStateHandle.contains("notificationId")) {
                __notificationId = savedStateHandle["notificationId"]
                if (__notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable, unlike the Bundle path, because a SavedStateHandle can map a
            // present key to null, which is rejected below instead of defaulting to false.
            val __wasRead : Boolean?
            if (savedStateHandle.contains("wasRead")) {
                __wasRead = savedStateHandle["wasRead"]
                if (__wasRead == null) {
                    throw IllegalArgumentException("Argument \"wasRead\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wasRead\" is missing and does not have an android:defaultValue")
            }
            // After the null checks both locals are smart-cast to non-null, so the constructor
            // receives plain String and Boolean.
            return NotificationDetailsFragmentArgs(__notificationId, __wasRead)
        }
    }
}
