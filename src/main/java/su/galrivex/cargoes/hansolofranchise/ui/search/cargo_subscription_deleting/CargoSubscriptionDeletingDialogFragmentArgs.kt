/*
 * Carries the subscription id argument for the deleting dialog and converts it to and from a
 * Bundle or a SavedStateHandle under the same "cargoSubscriptionId" key. Both readers reject a
 * missing key or a null value with IllegalArgumentException, so the key string must match across
 * all four methods.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_deleting

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CargoSubscriptionDeletingDialogFragmentArgs(
    val cargoSubscriptionId: String
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putString("cargoSubscriptionId", cargoSubscriptionId)
    }

    fun toSavedStateHandle() = SavedStateHandle().apply {
        set("cargoSubscriptionId", cargoSubscriptionId)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): CargoSubscriptionDeletingDialogFragmentArgs {
            // Sets the bundle's class loader to the one that loaded this class before any value is
            // read from it.
            bundle.classLoader = CargoSubscriptionDeletingDialogFragmentArgs::class.java.classLoader

            // A missing key and a key mapped to null are separate failures, told apart by this
            // check and by the null check on the read below.
            if (!bundle.containsKey("cargoSubscriptionId")) {
                throw IllegalArgumentException(
                    "Required argument \"cargoSubscriptionId\" is missing " +
                            "and does not have an android:defaultValue"
                )
            }

            val cargoSubscriptionId = bundle.getString("cargoSubscriptionId")
                ?: throw IllegalArgumentException(
                    "Argument \"cargoSubscriptionId\" is marked as non-null " +
                            "but was passed a null value."
                )

            return CargoSubscriptionDeletingDialogFragmentArgs(cargoSubscriptionId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CargoSubscriptionDeletingDialogFragmentArgs {
            if (!savedStateHandle.contains("cargoSubscriptionId")) {
                throw IllegalArgumentException(
                    "Required argument \"cargoSubscriptionId\" is missing " +
                            "and does not have an android:defaultValue"
                )
            }

            // get returns null both for a stored null and for an absent key; the contains check
            // above tells the two apart.
            val cargoSubscriptionId = savedStateHandle.get<String>("cargoSubscriptionId")
                ?: throw IllegalArgumentException(
                    "Argument \"cargoSubscriptionId\" is marked as non-null "
                            + "but was passed a null value"
                )

            return CargoSubscriptionDeletingDialogFragmentArgs(cargoSubscriptionId)
        }
    }
}
