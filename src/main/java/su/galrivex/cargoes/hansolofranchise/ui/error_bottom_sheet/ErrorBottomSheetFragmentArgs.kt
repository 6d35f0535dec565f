/*
 * Reads the error bottom sheet's title and description from a navigation Bundle. For each key in
 * turn it checks presence and then nullness, and it throws IllegalArgumentException on the first
 * problem it finds.
 */
package su.galrivex.cargoes.hansolofranchise.ui.error_bottom_sheet

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Both arguments are required and non-null.
 */
data class ErrorBottomSheetFragmentArgs(
    val title: String,
    val description: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorBottomSheetFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents.
            bundle.classLoader = ErrorBottomSheetFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("title")) throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            // containsKey passes for a key stored with a null value, so this second check is still
            // needed.
            val title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("description")) throw IllegalArgumentException("Required argument \"description\" is missing and does not have an android:defaultValue")
            val description = bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
            return ErrorBottomSheetFragmentArgs(title, description)
        }
    }
}
