/*
 * Extracts the fuel account id for the details screen from a navigation Bundle and fails with
 * IllegalArgumentException when the id cannot be read.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The single argument is required and non-null.
 */
data class FuelAccountDetailsFragmentArgs(
    val id: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FuelAccountDetailsFragmentArgs {
            bundle.classLoader = FuelAccountDetailsFragmentArgs::class.java.classLoader
            // An absent key and a key stored as null fail with different messages, so the
            // exception text shows which case occurred.
            if (!bundle.containsKey("id")) throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
            val id = bundle.getString("id") ?: throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
            return FuelAccountDetailsFragmentArgs(id)
        }
    }
}
