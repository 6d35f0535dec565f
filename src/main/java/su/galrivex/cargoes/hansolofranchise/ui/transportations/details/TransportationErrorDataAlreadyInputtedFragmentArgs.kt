/*
 * Reads the two string arguments of the already-inputted error screen from a navigation Bundle.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportations.details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both arguments are required and non-null.
 */
data class TransportationErrorDataAlreadyInputtedFragmentArgs(
    val id: String,
    val title: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransportationErrorDataAlreadyInputtedFragmentArgs {
            // Set before any value is read, so the bundle unparcels its values with this class's
            // loader.
            bundle.classLoader = TransportationErrorDataAlreadyInputtedFragmentArgs::class.java.classLoader
            // A missing key and a key holding null fail with different messages. For example, a
            // bundle whose "id" is null passes this check and then fails on the next line.
            if (!bundle.containsKey("id")) throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            val id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            // Reached only when both strings are present and non-null.
            return TransportationErrorDataAlreadyInputtedFragmentArgs(id, title)
        }
    }
}
