/*
 * Navigation arguments of the cargo screen, written to a Bundle and read back under key strings
 * equal to the property names. toBundle and fromBundle must use the same four keys, or a round
 * trip loses values. fromBundle accepts only bundles that hold both strings, and it fills missing
 * flags with false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Arguments of the cargo screen. cargoId and orderNumber are required and non-null; the two flags
 * default to false when absent.
 */
data class CargoFragmentArgs(
    val cargoId: String,
    val orderNumber: String,
    val fromTrades: Boolean = false,
    val isCostAccepted: Boolean = false
) : NavArgs {
    /**
     * All four values are written, including the flags when false, so fromBundle on this bundle
     * gives back an equal object.
     */
    fun toBundle(): Bundle = Bundle().apply {
        putString("cargoId", cargoId)
        putString("orderNumber", orderNumber)
        putBoolean("fromTrades", fromTrades)
        putBoolean("isCostAccepted", isCostAccepted)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CargoFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.classLoader = CargoFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are told apart, each with its own
            // IllegalArgumentException message. The same pattern is used for orderNumber.
            if (!bundle.containsKey("cargoId")) throw IllegalArgumentException("Required argument \"cargoId\" is missing and does not have an android:defaultValue")
            val cargoId = bundle.getString("cargoId") ?: throw IllegalArgumentException("Argument \"cargoId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("orderNumber")) throw IllegalArgumentException("Required argument \"orderNumber\" is missing and does not have an android:defaultValue")
            val orderNumber = bundle.getString("orderNumber") ?: throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.")
            return CargoFragmentArgs(
                cargoId = cargoId,
                orderNumber = orderNumber,
                fromTrades = bundle.getBoolean("fromTrades", false),
                isCostAccepted = bundle.getBoolean("isCostAccepted", false)
            )
        }
    }
}
