/*
 * Carries the contractId navigation argument for the replenishment selection dialog and converts
 * it to and from a Bundle or a SavedStateHandle. Writers and readers share the literal key
 * contractId, so renaming it on one side breaks the other. Both readers throw
 * IllegalArgumentException for a missing key or a null value, so any built instance holds a
 * non-null contractId.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ReplenishmentSelectionDialogArgs(
    val contractId: String,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply {
            putString("contractId", this@ReplenishmentSelectionDialogArgs.contractId)
        }

    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            set("contractId", this@ReplenishmentSelectionDialogArgs.contractId)
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReplenishmentSelectionDialogArgs {
            // Sets the class loader before reading so the Bundle contents are unparcelled with
            // this class's loader.
            bundle.classLoader = ReplenishmentSelectionDialogArgs::class.java.classLoader
            // Presence is checked apart from the null check below, so a missing key and an
            // explicit null give different error messages.
            if (!bundle.containsKey("contractId")) {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            return ReplenishmentSelectionDialogArgs(
                contractId = bundle.getString("contractId")
                    ?: throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value."),
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ReplenishmentSelectionDialogArgs {
            // Same two-step check as fromBundle, run against the SavedStateHandle keys.
            if (!savedStateHandle.contains("contractId")) {
                throw IllegalArgumentException("Required argument \"contractId\" is missing and does not have an android:defaultValue")
            }
            return ReplenishmentSelectionDialogArgs(
                contractId = savedStateHandle.get<String>("contractId")
                    ?: throw IllegalArgumentException("Argument \"contractId\" is marked as non-null but was passed a null value"),
            )
        }
    }
}
