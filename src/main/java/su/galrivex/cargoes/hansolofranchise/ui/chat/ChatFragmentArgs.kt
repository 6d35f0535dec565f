/*
 * Rebuilds the chat screen's arguments from a navigation Bundle. It checks that each key is
 * present before reading it and rejects a null value, so a bad bundle fails fast with
 * IllegalArgumentException instead of producing a half-filled object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.chat

import android.os.Bundle
import androidx.navigation.NavArgs
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode

/**
 * Arguments of the chat screen. Both are required and non-null; the enum mode is stored as
 * Serializable.
 */
data class ChatFragmentArgs(
    val requestId: String,
    val mode: ChatScreenMode
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            // The class loader is set before any read so the Serializable mode can be deserialized
            // with this app's classes.
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("requestId")) throw IllegalArgumentException("Required argument \"requestId\" is missing and does not have an android:defaultValue")
            val requestId = bundle.getString("requestId") ?: throw IllegalArgumentException("Argument \"requestId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("mode")) throw IllegalArgumentException("Required argument \"mode\" is missing and does not have an android:defaultValue")
            // If the key holds a value that is not a ChatScreenMode, the cast throws
            // ClassCastException instead of the null-value error.
            @Suppress("DEPRECATION")
            val mode = bundle.get("mode") as ChatScreenMode? ?: throw IllegalArgumentException("Argument \"mode\" is marked as non-null but was passed a null value.")
            return ChatFragmentArgs(requestId, mode)
        }
    }
}
