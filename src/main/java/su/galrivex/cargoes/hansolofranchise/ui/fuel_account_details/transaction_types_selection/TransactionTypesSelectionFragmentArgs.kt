/*
 * Carries one string argument, id, for the transaction types selection screen and converts it to
 * and from a Bundle or a SavedStateHandle under the key "id". Both readers use the same fixed
 * default string when the key is absent. Because id is non-null, a value written by toBundle and
 * read back by fromBundle is equal to the original.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.transaction_types_selection

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TransactionTypesSelectionFragmentArgs(
    val id: String = "transactionTypesSelectionScreenData"
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("id", this.id)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("id", this.id)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionTypesSelectionFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read
            // from it.
            bundle.setClassLoader(TransactionTypesSelectionFragmentArgs::class.java.getClassLoader())
            val id: String?
            if (bundle.containsKey("id")) {
                id = bundle.getString("id")
                // A key that is present but holds null is rejected with an exception rather than
                // replaced by the default. Only a missing key yields the default.
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value.")
                }
            } else {
                id = "transactionTypesSelectionScreenData"
            }

            return TransactionTypesSelectionFragmentArgs(id)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TransactionTypesSelectionFragmentArgs {
            val id: String?
            if (savedStateHandle.contains("id")) {
                id = savedStateHandle.get<String?>("id")
                if (id == null) {
                    throw IllegalArgumentException("Argument \"id\" is marked as non-null but was passed a null value")
                }
            } else {
                id = "transactionTypesSelectionScreenData"
            }

            return TransactionTypesSelectionFragmentArgs(id)
        }
    }
}
