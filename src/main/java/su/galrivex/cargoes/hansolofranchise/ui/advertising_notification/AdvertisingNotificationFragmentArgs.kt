/*
 * Holds the two navigation arguments of the advertising-notification screen, a notification id and
 * a read flag, and converts them to and from a Bundle or a SavedStateHandle under the keys
 * "notificationId" and "wasRead". The from-methods throw IllegalArgumentException when a key is
 * missing or holds null, so bad arguments fail at once. Because this is a data class,
 * fromBundle(args.toBundle()) gives back an object equal to args.
 */
package su.galrivex.cargoes.hansolofranchise.ui.advertising_notification

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AdvertisingNotificationFragmentArgs(
    val notificationId: String,
    val wasRead: Boolean
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads. Renaming one side alone breaks
     * the round trip with a "missing" exception.
     */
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
        fun fromBundle(bundle: Bundle): AdvertisingNotificationFragmentArgs {
            // Gives the bundle this class's loader before any read, which Bundle uses when it
            // unparcels its contents.
            bundle.classLoader = AdvertisingNotificationFragmentArgs::class.java.classLoader
            val notificationId: String?
            if (bundle.containsKey("notificationId")) {
                notificationId = bundle.getString("notificationId")
                if (notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }

            // getBoolean returns false for an absent key. This containsKey check is what turns a
            // missing flag into an error instead of a silent false.
            if (bundle.containsKey("wasRead")) {
                val wasRead = bundle.getBoolean("wasRead")
                return AdvertisingNotificationFragmentArgs(notificationId, wasRead)
            } else {
                throw IllegalArgumentException("Required argument \"wasRead\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AdvertisingNotificationFragmentArgs {
            val notificationId: String?
            if (savedStateHandle.contains("notificationId")) {
                notificationId = savedStateHandle.get<String>("notificationId")
                if (notificationId == null) {
                    throw IllegalArgumentException("Argument \"notificationId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notificationId\" is missing and does not have an android:defaultValue")
            }

            val wasRead: Boolean?
            if (savedStateHandle.contains("wasRead")) {
                // The handle can store a boxed null, so the flag is read as a nullable Boolean and
                // a stored null is rejected rather than treated as false.
                wasRead = savedStateHandle["wasRead"]
                if (wasRead == null) {
                    throw IllegalArgumentException("Argument \"wasRead\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wasRead\" is missing and does not have an android:defaultValue")
            }

            return AdvertisingNotificationFragmentArgs(notificationId, wasRead)
        }
    }
}
